/*
 * Serializes light-box acceptance records into JSON text. getString walks each MakingsBean and
 * builds one object from its scalar fields. It hands the nested parts to getNetPhotoArray for the
 * reality photo list, getobject for each of the three signature photos, and getArray for the
 * materials list. Every scalar passes through StringUtils.getLegalString before it is put. The
 * helpers return an empty array or object for empty input or on an exception, while getString
 * returns an empty string. Because each helper catches its own failures, a broken nested part
 * leaves an empty slot instead of aborting the outer row.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.bean.LightBoxBean;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LightBoxAcceptJsonHelper {
    /**
     * Returns the JSON array text, one object per bean in list order: two beans give
     * "[{...},{...}]". When Lists.isEmpty reports no beans, the result is "" rather than "[]", so
     * callers cannot assume parseable output.
     */
    public static String getString(List<LightBoxBean.MakingsBean> makingsBean) {
        if (Lists.isEmpty(makingsBean)) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        // One try covers the whole loop, so any exception, including one raised by a null element
        // in the list, discards every row already built and the method returns "".
        try {
            for (LightBoxBean.MakingsBean bean : makingsBean) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("tmncd", StringUtils.getLegalString(bean.getTmncd()));
                jsonObject.put("dateend", StringUtils.getLegalString(bean.getDateend()));
                jsonObject.put("regioncd", StringUtils.getLegalString(bean.getRegioncd()));
                jsonObject.put("datestart", StringUtils.getLegalString(bean.getDatestart()));
                jsonObject.put("totalacceptancefee", StringUtils.getLegalString(bean.getTotalacceptancefee()));
                jsonObject.put("enumbusstatus", StringUtils.getLegalString(bean.getEnumbusstatus()));
                jsonObject.put("madesn", StringUtils.getLegalString(bean.getMadesn()));
                jsonObject.put("appid", StringUtils.getLegalString(bean.getAppid()));
                jsonObject.put("id", StringUtils.getLegalString(bean.getId()));
                jsonObject.put("regionnm", StringUtils.getLegalString(bean.getRegionnm()));
                jsonObject.put("plansn", StringUtils.getLegalString(bean.getPlansn()));
                jsonObject.put("target", StringUtils.getLegalString(bean.getTarget()));
                jsonObject.put("zones", StringUtils.getLegalString(bean.getZones()));
                jsonObject.put("bucket", StringUtils.getLegalString(bean.getBucket()));
                jsonObject.put("appuser", StringUtils.getLegalString(bean.getAppuser()));
                jsonObject.put("remark", StringUtils.getLegalString(bean.getRemark()));
                // Nested values are stored as JSON structures, not strings, so realityimages is an
                // array and each signature is an object in the output text. The helpers catch
                // their own exceptions and hand back an empty structure.
                jsonObject.put("realityimages", getNetPhotoArray(bean.getRealityimages()));
                jsonObject.put("countermansignature", getobject(bean.getCountermansignature()));
                jsonObject.put("principalsignature", getobject(bean.getPrincipalsignature()));
                jsonObject.put("supervisorsignature", getobject(bean.getSupervisorsignature()));
                jsonObject.put("materials", getArray(bean.getMaterials()));
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            return "";
        }

        return jsonArray.toString();
    }

    /**
     * Builds one object per NetPhoto with filename, creator, creatorpost, cloudphotono and
     * filesize, the same five keys getobject writes for a single photo. Empty input or any
     * exception gives an empty array, so a failure on the third photo also drops the first two.
     */
    public static JSONArray getNetPhotoArray(ArrayList<LightBoxBean.NetPhoto> lists) {
        if (Lists.isEmpty(lists)) {
            return new JSONArray();
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (LightBoxBean.NetPhoto bean : lists) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("filename", StringUtils.getLegalString(bean.getFilename()));
                jsonObject.put("creator", StringUtils.getLegalString(bean.getCreator()));
                jsonObject.put("creatorpost", StringUtils.getLegalString(bean.getCreatorpost()));
                jsonObject.put("cloudphotono", StringUtils.getLegalString(bean.getCloudphotono()));
                jsonObject.put("filesize", StringUtils.getLegalString(bean.getFilesize()));
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            return new JSONArray();
        }
        return jsonArray;
    }

    /**
     * Single-photo form used for the signature fields. A null bean gives {}, so the key is still
     * present in the parent object.
     */
    public static JSONObject getobject(LightBoxBean.NetPhoto bean) {
        if (bean == null) {
            return new JSONObject();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("filename", StringUtils.getLegalString(bean.getFilename()));
            jsonObject.put("creator", StringUtils.getLegalString(bean.getCreator()));
            jsonObject.put("creatorpost", StringUtils.getLegalString(bean.getCreatorpost()));
            jsonObject.put("cloudphotono", StringUtils.getLegalString(bean.getCloudphotono()));
            jsonObject.put("filesize", StringUtils.getLegalString(bean.getFilesize()));
        } catch (Exception e) {
            return new JSONObject();
        }
        return jsonObject;
    }

    /**
     * Maps each material line to an object holding the original measurements and fee (length,
     * width, height, area, quantity, totalfee) next to their new* counterparts, plus cutfee and
     * its description. As in the other helpers, one exception anywhere empties the whole result.
     */
    public static JSONArray getArray(ArrayList<LightBoxBean.MakingsBean.MaterialsBean> materials) {
        if (Lists.isEmpty(materials)) {
            return new JSONArray();
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (LightBoxBean.MakingsBean.MaterialsBean bean : materials) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("area", StringUtils.getLegalString(bean.getArea()));
                jsonObject.put("quantity", StringUtils.getLegalString(bean.getQuantity()));
                jsonObject.put("totalfee", StringUtils.getLegalString(bean.getTotalfee()));
                jsonObject.put("length", StringUtils.getLegalString(bean.getLength()));
                jsonObject.put("width", StringUtils.getLegalString(bean.getWidth()));
                jsonObject.put("id", StringUtils.getLegalString(bean.getId()));
                jsonObject.put("unitprice", StringUtils.getLegalString(bean.getUnitprice()));
                jsonObject.put("height", StringUtils.getLegalString(bean.getHeight()));
                jsonObject.put("cutfeedesc", StringUtils.getLegalString(bean.getCutfeedesc()));
                jsonObject.put("newlength", StringUtils.getLegalString(bean.getNewlength()));
                jsonObject.put("newwidth", StringUtils.getLegalString(bean.getNewwidth()));
                jsonObject.put("newheight", StringUtils.getLegalString(bean.getNewheight()));
                jsonObject.put("newarea", StringUtils.getLegalString(bean.getNewarea()));
                jsonObject.put("newquantity", StringUtils.getLegalString(bean.getNewquantity()));
                jsonObject.put("newtotalfee", StringUtils.getLegalString(bean.getNewtotalfee()));
                jsonObject.put("cutfee", StringUtils.getLegalString(bean.getCutfee()));
                jsonObject.put("materialnm", StringUtils.getLegalString(bean.getMaterialnm()));
                jsonObject.put("unit", StringUtils.getLegalString(bean.getUnit()));
                jsonObject.put("desc", StringUtils.getLegalString(bean.getDesc()));
                jsonObject.put("remark", StringUtils.getLegalString(bean.getRemark()));//备注
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            return new JSONArray();
        }
        return jsonArray;
    }
}
