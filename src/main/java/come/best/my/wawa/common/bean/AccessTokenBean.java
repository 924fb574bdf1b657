package come.best.my.wawa.common.bean;

/**
 * Gson model of the camera (Ezviz) token answer; accessToken is handed to EZOpenSDK.
 */
public class AccessTokenBean {
    /**
     * This is null when the key is missing. Check it before handing it to EZOpenSDK.
     */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
