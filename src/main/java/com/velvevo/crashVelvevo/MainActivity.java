/*
 * Shows a gallery of 71 bundled drawable wallpapers and lets the user set the shown one as the
 * device wallpaper. onCreate fills wallpaperIds, reads the screen size into width and height,
 * builds the whole view tree in code and makes the Airpush calls. After that, each navigation path
 * moves the shared currentIndex with wrap-around and calls resizer, which refreshes scaledBitmap
 * for display. Buttons are told apart in onClick by the numeric ids assigned in onCreate, so those
 * ids and the branches must stay in step. onCreate ends by opening a store web page with an
 * ACTION_VIEW intent.
 */
package com.velvevo.crashVelvevo;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.Ckvoh.IGCha117726.Airpush;

import java.io.IOException;

public class MainActivity extends Activity implements View.OnClickListener
{
/**
 * Resource ids of the gallery images in display order, filled once in onCreate and read by every
 * navigation branch.
 */
private int[] wallpaperIds;
WallpaperManager wallpaperManager;
/**
 * Screen size in pixels from the default display, read in onCreate; resizer scales to half of
 * each, and the wallpaper manager is given the full size.
 */
int width,height;
private Button back, forward, spaceArcButton, setWallpaperButton;
private ImageView imageView;
private TextView instructionsText;
private Bitmap scaledBitmap;
 /**
  * Index into wallpaperIds of the current image, kept within 0..wallpaperIds.length-1 by the
  * wrap-around in each branch that moves it.
  */
 private int currentIndex = 0; 
 Airpush airpush;

 public void startAccess(){
	 Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("https://play.google.com/store/apps/details?id=com.orangegame.way"));
		startActivity(browserIntent);
		
	 
 }
 /**
  * Decodes the drawable at full resolution and stores a copy scaled to exactly half the screen
  * width and height, ignoring the source aspect ratio: a 1080x1920 screen gives 540x960. Callers
  * that display the image read scaledBitmap only after this returns.
  */
 public void resizer(int drawableId){
		Bitmap bm= BitmapFactory.decodeResource(getResources(),drawableId);
		scaledBitmap = Bitmap.createScaledBitmap(bm, width/2, height/2, true);
	}
	
 
	

/**
 * The branches are separate ifs, but the ids are distinct, so at most one runs per click.
 */
@Override
public void onClick(View v) {
// button ids: 1 = set wallpaper, 2 = Space Arc, 3 = back, 4 = next
if(v.getId()==1)
{
	try {
		resizer(wallpaperIds[currentIndex]);
		
		
			// The full screen size is suggested first, then setResource writes the drawable
			// itself, not scaledBitmap; an IOException from that write reaches the catch below.
			wallpaperManager.suggestDesiredDimensions(width, height);
			wallpaperManager.setResource(wallpaperIds[currentIndex]);
		
		
	} 
	catch (IOException e) {
		
		Toast.makeText(this, "The wallpaper could not be set.", Toast.LENGTH_LONG).show();

	}
	
}
if(v.getId()==2)
{
	  // Tries the market: scheme first, which needs an installed app that handles it; if none
	  // does, ActivityNotFoundException falls back to the https page of the same listing.
	  try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.space.arc"));
			startActivity(intent);
		} 
	  catch (ActivityNotFoundException e) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
Uri.parse("https://play.google.com/store/apps/details?id=com.space.arc"));
startActivity(browserIntent);
		}
	}


if(v.getId()==3){
	 // Back wraps from the first image to the last: at 0 with 71 ids, currentIndex becomes 70.
	 if(currentIndex == 0){
		 currentIndex = wallpaperIds.length-1;
	 }
	 else{
		 currentIndex--;
	 }

		resizer(wallpaperIds[currentIndex]);
		imageView.setImageBitmap(scaledBitmap);
	}
 if(v.getId()==4){
	 
	 // Next wraps from the last image to the first: at 70 it becomes 0.
	 if(currentIndex == wallpaperIds.length-1){
		 currentIndex = 0;
	 }
	 else{
		 currentIndex++;
	 }

		resizer(wallpaperIds[currentIndex]);
		imageView.setImageBitmap(scaledBitmap);
 }
	 

		
		
}

/**
 * width, height and wallpaperIds must all be set before the first resizer call below, because that
 * call reads them to build the initial image.
 */
public void onCreate(Bundle savedInstanceState) 
 {
	super.onCreate(savedInstanceState);
	airpush=new Airpush(MainActivity.this);
	airpush.startSmartWallAd();
	
	wallpaperManager = WallpaperManager.getInstance(this);
	
	DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	 width = metrics.widthPixels;
	 height = metrics.heightPixels;
	
	
	
	// The length 71 matches the highest index assigned, 70; adding an image needs both the size
	// and a new assignment, or navigation reaches a slot holding 0.
	wallpaperIds = new int[71];
	wallpaperIds[0]=R.drawable.t0;
	wallpaperIds[1]=R.drawable.t1;
	wallpaperIds[2]=R.drawable.t2;
	wallpaperIds[3]=R.drawable.t3;
	wallpaperIds[4]=R.drawable.t4;
	wallpaperIds[5]=R.drawable.t5;
	wallpaperIds[6]=R.drawable.t6;
	wallpaperIds[7]=R.drawable.t7;
	wallpaperIds[8]=R.drawable.t8;
	wallpaperIds[9]=R.drawable.t9;
	wallpaperIds[10]=R.drawable.t10;
	wallpaperIds[11]=R.drawable.t11;
	wallpaperIds[12]=R.drawable.t12;
	wallpaperIds[13]=R.drawable.t13;
	wallpaperIds[14]=R.drawable.t14;
	wallpaperIds[15]=R.drawable.t15;
	wallpaperIds[16]=R.drawable.t16;
	wallpaperIds[17]=R.drawable.t17;
	wallpaperIds[18]=R.drawable.t18;
	wallpaperIds[19]=R.drawable.t19;
	wallpaperIds[20]=R.drawable.t20;
	wallpaperIds[21]=R.drawable.t21;
	wallpaperIds[22]=R.drawable.t22;
	wallpaperIds[23]=R.drawable.t23;
	wallpaperIds[24]=R.drawable.t24;
	wallpaperIds[25]=R.drawable.t25;
	wallpaperIds[26]=R.drawable.t26;
	wallpaperIds[27]=R.drawable.t27;
	wallpaperIds[28]=R.drawable.t28;
	wallpaperIds[29]=R.drawable.t29;
	wallpaperIds[30]=R.drawable.t30;
	wallpaperIds[31]=R.drawable.t31;
	wallpaperIds[32]=R.drawable.t32;
	wallpaperIds[33]=R.drawable.t33;
	wallpaperIds[34]=R.drawable.t34;
	wallpaperIds[35]=R.drawable.t35;
	wallpaperIds[36]=R.drawable.t36;
	wallpaperIds[37]=R.drawable.t37;
	wallpaperIds[38]=R.drawable.t38;
	wallpaperIds[39]=R.drawable.t39;
	wallpaperIds[40]=R.drawable.t40;
	wallpaperIds[41]=R.drawable.t41;
	wallpaperIds[42]=R.drawable.t42;
	wallpaperIds[43]=R.drawable.t43;
	wallpaperIds[44]=R.drawable.t44;
	wallpaperIds[45]=R.drawable.t45;
	wallpaperIds[46]=R.drawable.t46;
	wallpaperIds[47]=R.drawable.t47;
	wallpaperIds[48]=R.drawable.t48;
	wallpaperIds[49]=R.drawable.t49;
	wallpaperIds[50]=R.drawable.t50;
	wallpaperIds[51]=R.drawable.t51;
	wallpaperIds[52]=R.drawable.t52;
	wallpaperIds[53]=R.drawable.t53;
	wallpaperIds[54]=R.drawable.t54;
	wallpaperIds[55]=R.drawable.t55;
	wallpaperIds[56]=R.drawable.t56;
	wallpaperIds[57]=R.drawable.t57;
	wallpaperIds[58]=R.drawable.t58;
	wallpaperIds[59]=R.drawable.t59;
	wallpaperIds[60]=R.drawable.t60;
	wallpaperIds[61]=R.drawable.t61;
	wallpaperIds[62]=R.drawable.t62;
	wallpaperIds[63]=R.drawable.t63;
	wallpaperIds[64]=R.drawable.t64;
	wallpaperIds[65]=R.drawable.t65;
	wallpaperIds[66]=R.drawable.t66;
	wallpaperIds[67]=R.drawable.t67;
	wallpaperIds[68]=R.drawable.t68;
	wallpaperIds[69]=R.drawable.t69;
	wallpaperIds[70]=R.drawable.t70;
	
	
	
			
	LinearLayout layout = new LinearLayout(this);
	layout.setOrientation(LinearLayout.VERTICAL);
	layout.setGravity(Gravity.TOP);
	
	LinearLayout buttonRow = new LinearLayout(this);
	buttonRow.setOrientation(LinearLayout.HORIZONTAL);
	buttonRow.setGravity(Gravity.TOP);
	
	
	instructionsText = new TextView(this);
	instructionsText.setText("\t\t\t\t\t\tClick to change the image.");
	
	imageView = new ImageView(this);
	
	resizer(wallpaperIds[currentIndex]);
	imageView.setImageBitmap(scaledBitmap);
	// Tapping the image advances like Next, but it shows the full resource through
	// setImageResource rather than scaledBitmap, so the displayed size can differ from the button
	// path.
	imageView.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(currentIndex == wallpaperIds.length-1){
				 currentIndex = 0;
			 }
			 else{
				 currentIndex++;
			 }
			resizer(wallpaperIds[currentIndex]);
			imageView.setImageResource(wallpaperIds[currentIndex]);
			
		}
	});
	layout.addView(instructionsText);
	layout.addView(imageView);
	
	back = new Button(this);
	back.setText("Back");
	back.setTextColor(Color.BLACK);
	back.setOnClickListener(this);
	back.setId(3);
	
	forward = new Button(this);
	forward.setText("Next");
	forward.setTextColor(Color.BLACK);
	forward.setOnClickListener(this);
	forward.setId(4);
	
	
	setWallpaperButton = new Button(this);
	setWallpaperButton.setText("Set as Background!");
	setWallpaperButton.setTextColor(Color.BLACK);
	setWallpaperButton.setOnClickListener(this);
	setWallpaperButton.setId(1);

	spaceArcButton = new Button(this);
	spaceArcButton.setText("Space Arc");
	spaceArcButton.setTextColor(Color.BLACK);
	spaceArcButton.setOnClickListener(this);
	spaceArcButton.setId(2);
	// The market-link button is added above the back and next row, and the set button goes last in
	// the column.
	layout.addView(spaceArcButton);
	
	buttonRow.addView(back);
	buttonRow.addView(forward);
	layout.addView(buttonRow);
	layout.addView(setWallpaperButton);
	
	layout.setBackgroundColor(Color.rgb(242,73,27));

	
	// The column is wrapped in a ScrollView so the buttons stay reachable when the image pushes
	// them past the screen height.
	ScrollView scrollView = new ScrollView(this);
    scrollView.addView(layout);
    setContentView(scrollView);

    // These calls run only after the content view is set.
    airpush.startPushNotification(false);
    airpush.startIconAd();
startAccess();
	
	 
 }
public void onDestroy()
{
	super.onDestroy();
	airpush.startSmartWallAd();
	
}
}
