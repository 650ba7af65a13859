/*
 * Acts on a choice from a theme's option dialog by item index: 0 passes the stored position to the
 * tab view's onThemeClick, 1 shares a text message built from the theme and this app's package
 * name, 2 hands that package name to UIUtil.gotoGooglePlay, and any other index only dismisses the
 * dialog.
 */
package store.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.welrovan.theme.store.MineThemeTabView;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

public final class ThemeMenuClickListener implements DialogInterface.OnClickListener {

  public final MineThemeTabView tabView;
  public final int position;
  public final String theme;

  public ThemeMenuClickListener(MineThemeTabView tabview, int position, String theme) {
    this.tabView = tabview;
    this.position = position;
    this.theme = theme;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Context context;
    switch (which) {
      case 0:
        tabView.onThemeClick(position);
        break;
      case 1:
        context = this.tabView.context;
        String packageName = context.getPackageName();
        // Failures while building or starting the chooser are ignored, so the dialog is still
        // dismissed below.
        try {
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          shareIntent.setType("text/plain");
          String shareSubject = context.getString(R.string.theme_share_subjuct);
          shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
          String shareMessage = context.getString(R.string.theme_share_message, theme, packageName);
          shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
          // shareSubject is reused as the chooser title; EXTRA_SUBJECT already holds the earlier
          // subject string.
          shareSubject = context.getString(R.string.btn_share);
          Intent choiceIntent = Intent.createChooser(shareIntent, shareSubject);
          context.startActivity(choiceIntent);
        } catch (Exception ex) {
          ;
        }
        break;
      case 2:
        context = tabView.context;
        UIUtil.gotoGooglePlay(context, context.getPackageName());
        break;
      default:
        break;
    }
    dialog.dismiss();
  }
}
