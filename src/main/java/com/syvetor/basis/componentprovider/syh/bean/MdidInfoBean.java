/*
 * A mutable holder for three identifier strings with plain getters and setters, all null in a
 * fresh bean. ComponentManager.DeviceProvider keeps one, and AppProvider reads its VAID, falling
 * back to an empty string.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The device's advertising identifiers from the MSA (mdid) SDK: OAID, VAID and CDID; null until it answers.
 */
public class MdidInfoBean {
    private String oaid;
    private String vaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
