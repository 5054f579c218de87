/*
 * Stand-in for the live SDK's room service callback (pelvador.com.vss.CallBack).
 */
package pelvador.com.vss;

public interface CallBack<T> {

    void onSuccess(T result);

    void onError(int errorCode, String msg);
}
