package com.dalvodex.mdjs.core.model.game.request;

/*
*  This class specifies the parameters required for the expired password
*  reset request.
*/

public class ResetPasswordRequest {

    private String currentPassword;
    private String newPassword;
    private String username;

    /**
     * Arguments run current password, new password, username; swapping the first two still
     * compiles.
     */
    public ResetPasswordRequest(String currentPassword, String newPassword, String username) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.username = username;
    }
}
