/*
 * Holds the two authorisation values as public fields. The constructor sets them without checks,
 * so either may be null.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/** What an Alipay authorisation gives: the Alipay open id (auth code) and user id. */
public class AlipayAuthBean {

    public String aliOpenId;

    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
