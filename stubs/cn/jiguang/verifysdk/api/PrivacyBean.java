/*
 * Stand-in for JVerification's privacy link (cn.jiguang.verifysdk.api.PrivacyBean): a name shown
 * on the auth page, the url it opens and the separator before it.
 */
package cn.jiguang.verifysdk.api;

public class PrivacyBean {

    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
