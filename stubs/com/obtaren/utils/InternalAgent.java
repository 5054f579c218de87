/*
 * Stand-in for the Obtaren analytics agent's internal helpers (com.obtaren.utils.InternalAgent).
 */
package com.obtaren.utils;

import android.content.Context;

public class InternalAgent {

    private InternalAgent() {
    }

    /** Whether an account alias has been set through ObtarenAgent.alias. */
    public static boolean getLogin(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences("obtaren_agent", Context.MODE_PRIVATE)
                .getString("alias", null) != null;
    }
}
