/*
 * Dialog button listener that dismisses the dialog on any click. All action codes, including
 * unknown ones, do the same thing.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final Object target;

   public DismissClickListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   /**
    * The which argument is ignored, and every branch only calls dismiss.
    */
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.action) {
      case 0:
         dialog.dismiss();
         break;
      case 1:
         dialog.dismiss();
         break;
      default:
         dialog.dismiss();
      }

   }
}
