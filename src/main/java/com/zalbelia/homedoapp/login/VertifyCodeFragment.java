/*
 * Marked deprecated: inflates its layout, copies the string arguments "param1" and "param2" into
 * fields in onCreate, and requires the host activity to implement VertifyCodeListener. It uses the
 * onAttach(Activity) overload, where the other screens use onAttach(Context).
 */
package com.zalbelia.homedoapp.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;

@Deprecated
public class VertifyCodeFragment extends BaseFragment {

    private String paramOne;
    private String paramTwo;

    private VertifyCodeListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values are null when their keys are absent.
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_vertify_code, container, false);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that doesn't implement VertifyCodeListener makes attach throw.
        if (activity instanceof VertifyCodeListener) {
            listener = (VertifyCodeListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Has no methods, so implementing it only marks the host as accepted by the check in onAttach.
     */
    public interface VertifyCodeListener {
    }
}
