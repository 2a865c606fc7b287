/*
 * Enables saving on the change-password screen only when all three fields are non-empty and the
 * new password equals the confirmation. Any other state disables saving, and the save button
 * colour is updated in both cases. The work happens in onTextChanged, so it runs on every
 * keystroke in any field the watcher is attached to.
 */
package com.dalvodex.mdjs.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordMatchWatcher implements TextWatcher {

   final ChangePasswordActivity activity;

   PasswordMatchWatcher(ChangePasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      // this override is required but not needed
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // this override is required but not needed
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      // Example: current "x", new "abc" and confirm "abc" enable saving, while confirm "ab"
      // disables it; the current password is only checked for being non-empty.
      if (!this.activity.currentPasswordField.getText().toString().equals("") &&
          !this.activity.confirmPasswordField.getText().toString().equals("") &&
          !this.activity.newPasswordField.getText().toString().equals("") &&
          this.activity.newPasswordField.getText().toString().equals(this.activity.confirmPasswordField.getText().toString())) {

         this.activity.saveEnabled = true;
         this.activity.updateSaveButtonColor();

      } else {
         this.activity.saveEnabled = false;
         this.activity.updateSaveButtonColor();
      }
   }

}
