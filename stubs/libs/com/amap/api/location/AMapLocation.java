// Stand-in for AMap location: a location result; error code 0 means a fix with its address.
package com.amap.api.location;

public class AMapLocation {
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final int errorCode;
    private final String province;
    private final String city;
    private final String district;

    public AMapLocation(int errorCode, String province, String city, String district) {
        this.errorCode = errorCode;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
