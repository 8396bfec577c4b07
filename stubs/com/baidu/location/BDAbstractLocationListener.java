// Stand-in for the Baidu location SDK's listener (com.baidu.location), not served here: receives the fixes a LocationClient reports.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
