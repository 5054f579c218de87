/*
 * Stand-in for the live SDK's room service client (pelvador.com.vss.VssSdk). The room service is not
 * here, so the user id it is given goes nowhere.
 */
package pelvador.com.vss;

public class VssSdk {

    private static final VssSdk INSTANCE = new VssSdk();

    public static VssSdk getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
    }
}
