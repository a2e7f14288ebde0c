/*
 * Builds a launcher screen whose layout, title, icon and settings activity are all looked up by
 * resource name at runtime, so the same code works with whatever resources the package defines. An
 * AdNetworkManager is created over the banner container and receives the create, resume, pause,
 * destroy and user-leave events. It also sees back and key presses first and may consume them. The
 * set-wallpaper button opens the system live wallpaper chooser. The settings button starts a class
 * named in a string resource and hides this screen's content until that activity returns a result.
 */
package com.belnevia.lw;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevia.lw.lib.AdNetworkManager;
import com.belnevia.lw.lib.ScreenNameUtil;
import com.belnevia.lw.lib.ViewUtil;
import com.belnevia.lw.utils.PloomLWUtil;

public class MainActivity extends Activity {

	private TextView appTitleTF;
	private ImageView iconImage;
	private Button setWallpaperButton;
	private Button showSettingsButton;
	private Button specialOfferButton;
	private LinearLayout rootContent;
	private String appName;
	private Resources res;
	
	// Ad manager
	protected AdNetworkManager mgr;
	
    /**
     * Links the startActivityForResult call in the settings click handler to the check in
     * onActivityResult; it only needs to differ from any other request code this activity uses.
     */
    private static int REQUEST_CODE_SHOW_SETTINGS = 181;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
    	String packageName = getPackageName();
        // getIdentifier returns 0 when no resource has that name, so the package must define this
        // layout or setContentView fails.
        int layoutId = getResources().getIdentifier("moolplwx_activity_main", "layout", packageName);
    	
    	setContentView(layoutId);
        res = getResources();
		ViewGroup contentView = findViewById(android.R.id.content);
		// The layout's root is expected to be the first child of the content frame and to be a
		// LinearLayout, otherwise this cast throws.
		rootContent = (LinearLayout)contentView.getChildAt(0);
        
		// The first view tagged "bannerContainer" is used, so the layout must contain at least
		// one; later lookups by tag follow the same rule.
		LinearLayout bannerContent = (LinearLayout) ViewUtil.getViewsByTag(contentView, "bannerContainer").get(0);
		
		String screenName = ScreenNameUtil.findScreenName(this);

		// The manager must exist before the lifecycle overrides below run, since each of them
		// calls mgr without a null check.
		mgr = new AdNetworkManager(this, screenName, bannerContent);
		mgr.onActivityCreate();
        
        appTitleTF = (TextView)ViewUtil.getViewsByTag(rootContent, "appTitleTF").get(0);
        String value = res.getString(res.getIdentifier("moolplwx_lw_app_name_id", "string", packageName));
        appName = res.getString(res.getIdentifier(value, "string", packageName));
        appTitleTF.setText(appName);
        
        iconImage = (ImageView)ViewUtil.getViewsByTag(rootContent, "iconImage").get(0);
        // Same indirection as the title, but the named resource is a drawable.
        value = res.getString(res.getIdentifier("moolplwx_lw_app_icon_id", "string", packageName));
        iconImage.setImageResource(res.getIdentifier(value, "drawable",packageName));
        
        setWallpaperButton = (Button)ViewUtil.getViewsByTag(rootContent, "setWallpaperButton").get(0);
        setWallpaperButton.setBackgroundDrawable(PloomLWUtil.getButtonBackground(this, "button_cuser_normal", "button_cuser_touch"));
        setWallpaperButton.setOnClickListener(new View.OnClickListener() {			
            @Override
            public void onClick(View v) {
            	Intent intent = new Intent();
            	intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

            	startActivity(intent);
            	// Points the user to this wallpaper by name in the chooser that was just opened.
            	Toast.makeText(getApplicationContext(), "Select " + appName, Toast.LENGTH_LONG).show();
            }
        });
        
        
        
        showSettingsButton = (Button)ViewUtil.getViewsByTag(rootContent, "showSettingsButton").get(0);
        showSettingsButton.setBackgroundDrawable(PloomLWUtil.getButtonBackground(this, "button_cuser_normal", "button_cuser_touch"));
        showSettingsButton.setOnClickListener(new View.OnClickListener() {			
            @Override
            public void onClick(View v) {
            	try {
            		// The class name is read again at click time. If the class cannot be loaded,
            		// the exception is logged and the content stays visible, because hiding
            		// happens only after the activity starts.
            		Class<?> clazz = Class.forName(res.getString(res.getIdentifier("moolplwx_lw_settings_clazz", "string", getPackageName())));
            		Intent i = new Intent(MainActivity.this, clazz);
            		MainActivity.this.startActivityForResult(i, REQUEST_CODE_SHOW_SETTINGS);	
            		// Hidden while settings are open; onActivityResult makes it visible again for
            		// this request code.
            		MainActivity.this.findViewById(android.R.id.content).setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        });

        String settingClazzName = res.getString(res.getIdentifier("moolplwx_lw_settings_clazz", "string", getPackageName()));
        // An empty string or the literal text "null" means there is no settings screen, so the
        // settings button is removed and the special-offer button is set up in its place.
        if( settingClazzName == null || settingClazzName.equals("") || settingClazzName.equals("null")) {
        	showSettingsButton.setVisibility( View.GONE );
        	PloomLWUtil.initSpecialOfferButton( this, rootContent );
        }

        LinearLayout btnContainer = (LinearLayout)ViewUtil.getViewsByTag(rootContent, "userButtonsContainer").get(0);
        // Extra buttons go into the container tagged "userButtonsContainer", with the screen name
        // from ScreenNameUtil passed along.
        PloomLWUtil.addUserCustomButtons( this, btnContainer, screenName);
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if(requestCode == REQUEST_CODE_SHOW_SETTINGS) {
    		findViewById(android.R.id.content).setVisibility(View.VISIBLE);
    	}
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
    
	@Override
	protected void onResume() {
		mgr.onActivityResume();
	    super.onResume();
	}
	
	@Override
	protected void onPause() {
		mgr.onActivityPause();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		mgr.onActivityDestroy();
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		mgr.onActivityonBackPressed();
		// The manager is told about the back press first, and default handling (normally
		// finishing) runs only if blockBackButton returns false.
		if(!mgr.blockBackButton())
			super.onBackPressed();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    boolean wasProcessed = mgr.onActivityKeyDown(keyCode, event);
	    // A key the manager reports as handled is consumed here and never reaches the default
	    // handling.
	    if (wasProcessed)
	        return true;
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		// The manager's destroy hook also runs when the user leaves via Home while the activity
		// stays alive, so it can run again later from onDestroy.
		mgr.onActivityDestroy();
	}
	

}
