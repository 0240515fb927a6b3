/*
 * Main screen with a drawer menu and a content area whose fragment showFragment swaps. onCreate
 * counts launches in the EMO_KEY preferences, sets up the toolbar and drawer, builds the menu
 * entries and shows HomeFragment. Drawer taps reach onItemClick, which switches among home,
 * statistics and settings or starts share, feedback mail, store rating or the stop action.
 * onBackPressed returns to home from other fragments. On home it may show a rating dialog,
 * depending on the launch count and a never-ask flag, before the activity is allowed to close.
 */
package com.zalvirel.lite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.a.a.c_2;
import b.a.a.n;
import b.a.a.o;
import b.k.a.C;

import app.settings.ItemData;
import app.settings.DrawerToggle;
import app.settings.ExitDialogListener;
import app.settings.HomeFragment;
import app.settings.MainClickListener;
import com.speedmeter.app.RateClickListener;
import app.settings.RateIgnoreListener;
import app.settings.SettingsFragment;
import app.settings.TabbedStatsFragment;
import app.meter.SessionPrefs;

import java.util.ArrayList;

public class MainActivity extends o implements AdapterView.OnItemClickListener {
  public MenuAdapter menuAdapter;
  public c_2 drawerToggle;
  public DrawerLayout drawerLayout;
  public ListView drawerList;
  public ImageButton backButton;
  public Toolbar toolbar;
  /**
   * List order decides behaviour: the entry at index k is handled in onItemClick as position k+1,
   * because a header row takes position 0.
   */
  public ArrayList<ItemData> menuItems = new ArrayList<>();

  public SharedPreferences preferences;

  public SessionPrefs prefs;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main);

    // Both onCreate and onBackPressed read START_COUNT and IS_RATE_IGNORED from this preference
    // file.
    preferences = getSharedPreferences("EMO_KEY", Context.MODE_PRIVATE);
    try {
      // The counter defaults to 1 and is raised on every create, so the first launch stores 2, the
      // second 3, the third 4. commit writes synchronously, so the new value is in place before
      // any back press reads it.
      preferences.edit().putInt("START_COUNT", preferences.getInt("START_COUNT", 1) + 1).commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    prefs = new SessionPrefs(this);

    toolbar = (Toolbar) findViewById(R.id.tool_bar);
    a(toolbar);
    j().d(false);
    j().c(false);
    j().e(false);
    toolbar.setTitle("");
    backButton = (ImageButton) toolbar.findViewById(R.id.ibBack);
    drawerList = (ListView) findViewById(R.id.lvDrawerMenu);
    drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
    ImageButton leftImg = (ImageButton) toolbar.findViewById(R.id.ibLRight1);
    leftImg.setVisibility(View.GONE);

    // The toolbar's back button is reused as the drawer's menu button. Its click handler is
    // attached at the end of onCreate.
    backButton.setImageResource(R.drawable.menu_icon);

    TextView txtTitle = toolbar.findViewById(R.id.txtTitle);

    txtTitle.setText(getString(R.string.lbl_Today_use));

    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

    drawerToggle = new DrawerToggle(this, this, drawerLayout, toolbar, 0, 0);

    drawerLayout.a(drawerToggle);

    drawerList.setOnItemClickListener(this);
    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.drawer_header, null, false);
    // The header becomes list position 0, which shifts every menu entry down by one in
    // onItemClick.
    drawerList.addHeaderView(view);

    // Clearing first guarantees exactly the seven entries below, in this order.
    menuItems.clear();
    menuItems.add(new ItemData(false, getString(R.string.home), R.drawable.menu_home, R.drawable.menu_home));
    menuItems.add(new ItemData(false, getString(R.string.lbl_statistics), R.drawable.info, R.drawable.info));
    menuItems.add(new ItemData(false, getString(R.string.settings), R.drawable.menu_setting_sfilters, R.drawable.menu_setting_sfilters));
    menuItems.add(new ItemData(false, getString(R.string.share), R.drawable.share, R.drawable.share));
    menuItems.add(new ItemData(false, getString(R.string.contact), R.drawable.send, R.drawable.send));
    menuItems.add(new ItemData(false, getString(R.string.rating), R.drawable.rating, R.drawable.rating));
    // Stop is the seventh entry, so onItemClick sees it as position 7.
    menuItems.add(new ItemData(false, getString(R.string.stop), R.drawable.stop, R.drawable.stop));

    menuAdapter = new MenuAdapter();

    drawerList.setAdapter(menuAdapter);

    backButton.setOnClickListener(new MainClickListener(this));
    // Home is the first content shown on every create.
    showFragment(new HomeFragment());
  }

  /**
   * Static accessor that hands the drawer to code holding only the activity reference.
   */
  public static DrawerLayout getDrawerLayout(MainActivity activity) {
    return activity.drawerLayout;
  }

  /**
   * Each call replaces whatever fragment sits in flContent. Back navigation does not rely on
   * fragment history: onBackPressed builds a fresh HomeFragment instead.
   */
  public final void showFragment(b.k.a.h fragment) {

    C transaction = c().a();
    // 2 is the replace operation of the back stack record
    ((b.k.a.a_2) transaction).a(R.id.flContent, fragment, null, 2);
    transaction.b();
  }

  @Override
  public void onBackPressed() {
    b.k.a.h fragment = c().a(R.id.flContent);
    if (drawerLayout.f(Gravity.START)) {
      drawerLayout.b();
    } else if (!(fragment instanceof HomeFragment)) {
      ImageButton leftImg = (ImageButton) toolbar.findViewById(R.id.ibLRight1);
      leftImg.setVisibility(View.GONE);

      TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
      txtTitle.setText(getString(R.string.lbl_Today_use));
      showFragment(new HomeFragment());
    } else if (!preferences.getBoolean("IS_RATE_IGNORED", false) && preferences.getInt("START_COUNT", 1) % 2 == 0) {
      n.a_2 builder = new n.a_2(this);
      builder.a.r = true;
      builder.b(R.string.app_header);

      if(!preferences.getBoolean("IS_RATE_IGNORED", false) && preferences.getInt("START_COUNT", 1) % 2 == 0) {
        builder.a(R.string.rating_message);
        // The five-star button goes to RateClickListener. Showing the dialog also skips
        // super.onBackPressed, so the activity stays open until a dialog button acts.
        builder.b(R.string.five_star, new RateClickListener(this));
        ExitDialogListener exitDialogListener = new ExitDialogListener(this);
        // The not_now label and its ExitDialogListener are written straight into the builder's
        // parameters rather than set through a builder method.
        AlertController.a_2 params = builder.a;
        params.o = params.a.getText(R.string.not_now);
        builder.a.q = exitDialogListener;
        // The never button goes to RateIgnoreListener.
        builder.a(R.string.never, new RateIgnoreListener(this));
        builder.a().show();
      }

    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    // The drawer is closed before any branch runs, so every tap, including on the header, leaves
    // the drawer shut.
    if (drawerLayout != null) {
      drawerLayout.b();
    }
    b.k.a.h fragment = c().a(R.id.flContent);

    ImageButton leftImg = (ImageButton) toolbar.findViewById(R.id.ibLRight1);
    leftImg.setVisibility(View.GONE);

    // Positions 1 to 3 switch fragments only when that fragment is not already shown. Tapping
    // Statistics while TabbedStatsFragment is showing matches no branch and goes straight to the
    // final drawer call.
    if (position == 1 && !(fragment instanceof HomeFragment)) {
      leftImg = (ImageButton) toolbar.findViewById(R.id.ibLRight1);
      leftImg.setVisibility(View.GONE);
      TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
      txtTitle.setText(getString(R.string.lbl_Today_use));
      showFragment(new HomeFragment());
      return;
    } else if (position == 2 && !(fragment instanceof TabbedStatsFragment)) {
      TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
      txtTitle.setText(getString(R.string.lbl_statistics));
      showFragment(new TabbedStatsFragment());
      return;
    } else if (position == 3 && !(fragment instanceof SettingsFragment)) {
      TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
      txtTitle.setText(getString(R.string.settings));
      showFragment(new SettingsFragment());
      return;
    } else if (position == 4) {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_SEND);
      // The shared text ends with a Play Store link built from this app's package name.
      intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.check_out) + getString(R.string.app_header) +
       " -https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
      intent.setType("text/plain");
      String s = getString(R.string.share) + " " + getString(R.string.app_header) + " " + getString(R.string.app);
      startActivity(Intent.createChooser(intent, s));

    } else if (position == 5) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      // FLAG_ACTIVITY_NEW_TASK launches the chooser in a new task.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setType("message/rfc822");
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
      intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_header) + getString(R.string.feedback));
      intent.putExtra(Intent.EXTRA_TEXT, "");
      startActivity(Intent.createChooser(intent, getString(R.string.send_mail)));

    } else if (position == 6) {
      // The market scheme is tried first. If no app handles it, ActivityNotFoundException triggers
      // the web store link instead.
      Uri uri = Uri.parse("market://details?id=" + getPackageName());
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException exception) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
      }
    } else if (position == 7) {
      Intent intent = new Intent(this, NetworkService.class);
      // The stop request uses a copy made before setAction, so it carries no action, while the
      // later start carries the startforeground action.
      stopService(new Intent(intent));
      // The stop flag is saved before the service is started again, so it is already stored when
      // that start runs.
      prefs.setStop(true);
      intent.setAction("com.best.internet.speed.meter.action.startforeground");
      startService(intent);
      // After stopping, the activity closes and returns, skipping the final drawer call.
      finish();
      return;
    } else if (position == 8) {
      finish();
      return;
    }

    // Reached for the header row, for share, contact and rating, and for taps on the screen
    // already shown.
    drawerLayout.b();
  }

  /**
   * Adapter for the drawer list, reading titles, icons and selection state from menuItems.
   */
  public class MenuAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      inflater = (LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      // A new row is inflated on every call and any recycled convertView is ignored, so no state
      // carries over between rows.
      convertView = inflater.inflate(R.layout.row_drawer_item, parent, false);

      TextView txtNavi = (TextView) convertView.findViewById(R.id.tvMenuName);
      View selectorView = convertView.findViewById(R.id.selecter_view);
      ImageView menuIcon = (ImageView) convertView.findViewById(R.id.ivMenuIcon);

      LinearLayout llMainItem = (LinearLayout) convertView.findViewById(R.id.llMainItem);

      llMainItem.setVisibility(View.VISIBLE);

      txtNavi.setText(menuItems.get(position).title);

      // The text colour is the same in both branches. Only the icon and the selector bar's
      // visibility depend on selected.
      if (menuItems.get(position).selected) {
        txtNavi.setTextColor(b.g.b.a_2.a(MainActivity.this, R.color.colorPrimaryDark));
        menuIcon.setImageResource(menuItems.get(position).selectedIcon);
        selectorView.setVisibility(View.VISIBLE);
      } else {
        selectorView.setVisibility(View.INVISIBLE);
        txtNavi.setTextColor(b.g.b.a_2.a(MainActivity.this, R.color.colorPrimaryDark));
        menuIcon.setImageResource(menuItems.get(position).icon);
      }
      return convertView;
    }

    @Override
    public int getCount() {
      // The count covers menu entries only; the ListView adds the header row separately.
      return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
      // Returns the position itself, not the ItemData.
      return position;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }
  }
}
