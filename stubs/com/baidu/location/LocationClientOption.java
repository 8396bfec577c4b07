// Stand-in for the Baidu location SDK's options (com.baidu.location), not served here: the settings LocationClient reads.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    /**
     * LocationClient reads only isNeedAddress and scanSpan from these; coordinate type, GPS,
     * timeouts and the other settings are stored but ignored, unlike the SDK, which applies them.
     */
    String coorType = "gcj02";
    boolean isNeedAddress, openGps, locationNotify, ignoreKillProcess = true, enableSimulateGps, isNeedLocationDescribe, isNeedLocationPoiList, needDeviceDirect;
    int scanSpan, timeOut = 12000, wifiCacheTimeOut;
    LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setIsNeedAddress(boolean isNeedAddress) { this.isNeedAddress = isNeedAddress; }
    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setTimeOut(int timeOut) { this.timeOut = timeOut; }
    public void setWifiCacheTimeOut(int wifiCacheTimeOut) { this.wifiCacheTimeOut = wifiCacheTimeOut; }
    public void setIgnoreKillProcess(boolean ignoreKillProcess) { this.ignoreKillProcess = ignoreKillProcess; }
    public void setEnableSimulateGps(boolean enableSimulateGps) { this.enableSimulateGps = enableSimulateGps; }
    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) { this.isNeedLocationDescribe = isNeedLocationDescribe; }
    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) { this.isNeedLocationPoiList = isNeedLocationPoiList; }
    public void setNeedDeviceDirect(boolean needDeviceDirect) { this.needDeviceDirect = needDeviceDirect; }
    public void setLocationNotify(boolean locationNotify) { this.locationNotify = locationNotify; }
    public void setLocationMode(LocationMode locationMode) { this.locationMode = locationMode; }
}
