// Stand-in for the Gensee live SDK's InitParam (live webcast can't be had; plain stand-in, not the SDK's code).
// Only the user's own join values are kept; the webcast site's settings have nowhere to go.
package com.gensee.entity;

import com.gensee.common.ServiceType;

public class InitParam {
    private String nickName, joinPwd;

    public void setDomain(String domain) {
    }

    public void setNumber(String number) {
    }

    public void setLoginAccount(String loginAccount) {
    }

    public void setLoginPwd(String loginPwd) {
    }

    public void setServiceType(ServiceType serviceType) {
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setJoinPwd(String joinPwd) {
        this.joinPwd = joinPwd;
    }

    public String getNickName() {
        return nickName;
    }

    public String getJoinPwd() {
        return joinPwd;
    }
}
