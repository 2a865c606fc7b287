/*
 * Carries one boolean flag, false by default, read through getSuccess rather than an is-prefixed
 * getter.
 */
package com.dalvodex.mdjs.core.model.game;

public class ResetPasswordInformation {
    private boolean Success;

    /**
     * Public Methods
     */
    public void setSuccess(boolean success)
    {
        Success = success;
    }

    public boolean getSuccess()
    {
        return Success;
    }

}
