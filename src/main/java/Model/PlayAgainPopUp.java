/*
 * Shows a modal play-again dialog over the given Activity. Yes relaunches that Activity's own
 * class. No finishes it and opens GameMenu.
 */
package Model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.synovan.urduginti.GameMenu;
import com.synovan.urduginti.R;

public class PlayAgainPopUp {
    /**
     * context must be an Activity, because both click handlers cast it to finish it.
     */
    public void ShowPopUP(final Context context ){
        final Dialog otherdialog= new Dialog(context, R.style.DialogSlideAnim);
        // Non-cancelable, so the dialog cannot be dismissed with back or an outside tap; the user
        // must choose yes or no.
        otherdialog.setCancelable(false);
        otherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otherdialog.setContentView(R.layout.playagain);
        TextView yestextview=(TextView)otherdialog.findViewById(R.id.yespopup);
        yestextview.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Restarting uses the runtime class of the caller, so whichever game Activity
                     // opened the popup is relaunched fresh.
                     Class restart = context.getClass();
                     Intent restartintent = new Intent(context,restart);
                     ((Activity)context).finish();
                     context.startActivity(restartintent);
                     otherdialog.dismiss();
                 }
             });
        TextView notextview=(TextView)otherdialog.findViewById(R.id.nopopup);
        notextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent restartintent = new Intent(context,GameMenu.class);
                ((Activity)context).finish();
                context.startActivity(restartintent);
                otherdialog.dismiss();
            }
        });
        otherdialog.show();
    }
}
