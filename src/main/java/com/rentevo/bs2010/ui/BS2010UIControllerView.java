/*
 * Maps numeric UI statuses to sets of visible on-screen touch controls, and forwards control
 * presses, hardware keys, sound requests and vibration requests to the renderer and the sound
 * helper. initialize builds the subviews once, and adds the logo first because onDraw always draws
 * element 0. changeUIStatus records a status and hides everything, and setUIState then reveals and
 * positions the controls for that status. Changes to the Android text field and progress bar are
 * posted through mHandler. Every input-layout task reuses the params pl that the first posted task
 * fetched, which works because posts on one Handler run in order.
 */
package com.rentevo.bs2010.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.rentevo.bs2010.R;
import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;
import com.rentevo.nexus2.ui.UIEditText;

public class BS2010UIControllerView extends UIControllerView{
    /**
     * Status codes read by setUIState: 0 shows no control, and each code from 1 to 16 picks a
     * fixed set of visible controls.
     */
    public final static int UI_STATUS_DEFAULT			= 0;
    public final static int UI_STATUS_ANYTOUCH			= 1;
    public final static int UI_STATUS_MENU_NORMAL		= 2;
    public final static int UI_STATUS_MENU_NAME_INPUT_ENABLE	= 3;
    public final static int UI_STATUS_MENU_NAME_INPUT_DISABLE	= 4;
    public final static int UI_STATUS_MENU_PLAYER_LIST		= 5;
    
    public final static int UI_STATUS_GAME_NORMAL			= 6;
    public final static int UI_STATUS_GAME_BATTER			= 7;
    public final static int UI_STATUS_GAME_BATTER_WITH_SUPER_SKILL	= 8;
    public final static int UI_STATUS_GAME_SUPER_BATTER			= 9;
    public final static int UI_STATUS_GAME_PITCHER			= 10;
    public final static int UI_STATUS_GAME_SUPER_PITCHER	= 11;
    
    public final static int UI_STATUS_GAME_MENU						= 12;
    public final static int UI_STATUS_GAME_PLYER_INFO				= 13;
    public final static int UI_STATUS_MENU_ID_INPUT_ENABLE			= 14;
    public final static int UI_STATUS_MENU_ID_INPUT_DISABLE			= 15;
    public final static int UI_STATUS_LOGO							= 16;
    
    /**
     * Codes from 100 up trigger an action in setUIState instead of showing controls; 102 to 104
     * have no case there, so every control stays hidden.
     */
    public final static int UI_STATUS_MOREGAMES							= 100;
    public final static int UI_STATUS_EXIT							= 101;
	
    public final static int UI_STATUS_CHEAT							= 102;
    public final static int UI_STATUS_NET_LOADING					= 103;
    public final static int UI_STATUS_NET_DISCONNECT				= 104;
	
    /**
     * Passed to the three base buttons: batter statuses use steal mode and pitcher statuses use
     * pick-off mode.
     */
    public final static int BASE_MODE_STEAL             = 0;
    public final static int BASE_MODE_PICK_OFF          = 1;
    
    UIDirectionPad		pad;
    UISelectButton		select;
    UICrossButton		cross;
    UIRectButton		rect;
    UIStarButton		star;
    UIAsteriskButton	asterisk;
    UIPoundButton		pound;
    UIBase1Button		base1;
    UIBase2Button		base2;
    UIBase3Button		base3;
    UIAnyTouch			anytouch;
    UILogoView			logo;
    
    /**
     * Bound to the looper of the thread that constructs this view; every change to textInput and
     * the progress bar, and the startBlock loop, run through it.
     */
    Handler			mHandler	= new Handler();
	Handler			mHandler2	= new Handler();
    
    boolean			togle;
    private Context mContext;
    
    public BS2010UIControllerView(Context context, AttributeSet attrs){
    	super(context, attrs);
    	mContext = context;
    }
    
    public BS2010UIControllerView(Context context) {
    	super(context);
    	mContext = context;
    }
    
    /**
     * Must run before any status change, because hideAllUI, setUIState and onDraw dereference the
     * subviews built here. The add order matters: onDraw treats element 0 as the logo, and touches
     * are delivered to subviews in this order.
     */
    public void initialize(){
    	
    	logo = new UILogoView();
    	logo.initialize();
    	// The logo starts hidden, and only UI_STATUS_LOGO reveals it.
    	logo.setIsHide(true);
    	addSubView(logo);
    	
    	pad = new UIDirectionPad();
    	pad.initialize();
    	addSubView(pad);
    	
    	select = new UISelectButton();
    	select.initialize();
    	addSubView(select);
    	
    	cross = new UICrossButton();
    	cross.initialize();
    	addSubView(cross);
    	
    	rect = new UIRectButton();
    	rect.initialize();
    	addSubView(rect);
    	
    	star = new UIStarButton();
    	star.initialize();
    	addSubView(star);
    	
    	asterisk = new UIAsteriskButton();
    	asterisk.initialize();
    	addSubView(asterisk);
    	
    	pound = new UIPoundButton();
    	pound.initialize();
    	addSubView(pound);
    	
    	base1 = new UIBase1Button();
    	base1.initialize();
    	addSubView(base1);
    	
    	base2 = new UIBase2Button();
    	base2.initialize();
    	addSubView(base2);
    	
    	base3 = new UIBase3Button();
    	base3.initialize();
    	addSubView(base3);
    	
    	anytouch = new UIAnyTouch();
    	anytouch.initialize();
    	addSubView(anytouch);

    	
    	textInput  = NexusGLActivity.myActivity.findViewById(R.id.text_edit);
    	// Runs on the handler's thread and caches the layout params in pl. The input-status tasks
    	// later edit pl, and since they are posted to this same Handler afterwards, they run after
    	// this one.
    	mHandler.post(new Runnable() {
			public void run() {
				// This color int has a zero alpha byte, so the field's background is transparent;
				// the text is opaque white.
				textInput.setBackgroundColor(0xff0000);
				textInput.setVisibility(View.INVISIBLE);
				textInput.setTextColor(0xffffffff);
	
				pl = (FrameLayout.LayoutParams)textInput.getLayoutParams();
				if(NexusGLActivity.isLargeScreen) {
					// Example: with displayWidth 800, the field starts 420 px from the left and 82
					// px from the top on either screen size.
					pl.leftMargin = NexusGLActivity.displayWidth/2+20;
					pl.topMargin  = 82;
				}
				else {	
					pl.leftMargin = NexusGLActivity.displayWidth/2+20;
					pl.topMargin  = 82;
				}
				textInput.setLayoutParams(pl);		
				ProgressBar progressSmall = NexusGLActivity.myActivity.findViewById(R.id.progress_small);
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)progressSmall.getLayoutParams();
				// Places the small progress bar 45 px left of and above the display center, e.g.
				// 195 and 115 for a 480x320 display, and leaves it hidden.
				lp.leftMargin = NexusGLActivity.displayWidth/2-45;
				lp.topMargin = NexusGLActivity.displayHeight/2-45;
				progressSmall.setLayoutParams(lp);
				progressSmall.setVisibility(View.INVISIBLE);
			}    		
    	});  	
    	
    	// Every subview was just added visible except the logo, and is hidden here, so nothing
    	// shows until a status is set and setUIState runs.
    	hideAllUI();
    	this.postInvalidate();
    	
    	// On two specific device models startBlock is started and native code receives true; on
    	// every other model it receives false.
    	if (Build.MODEL.equals("Nexus One") || Build.MODEL.equals("PC36100") ) {
    		startBlock();
    		Natives.NativeIsNexusOne(true);
    	}
    	else {
    		Natives.NativeIsNexusOne(false);
    	}
    	
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        tm.getDeviceId();
    }
    
    /**
     * Posts a task that blocks the handler's thread for 80 ms and then reposts itself, repeating
     * for as long as NexusGLActivity.myActivity is non-null.
     */
    public void startBlock() {
    	mHandler.post(new Runnable() {
			public void run() {
				try { Thread.sleep(80); } catch (InterruptedException e) { e.printStackTrace(); }
    	    	
    	    	if(NexusGLActivity.myActivity != null) 
    				startBlock();	
			}    		
    	});
    }
    
    /**
     * Draws on the Android canvas only in the logo status, and then only subview 0, which is the
     * logo added first by initialize.
     */
    protected void onDraw(Canvas canvas) {
    	if ( uiStatus != UI_STATUS_LOGO ) return;
    	if ( subViews == null ) return;
    	UIArea _area = subViews.getElement(0);
    	if ( _area == null || _area.isHide ) return;
    	
    	_area.onDraw(canvas);
    }

    /**
     * Hides each visible subview and resets its status to 0, so a button held at that moment is no
     * longer marked pressed; already hidden subviews are left untouched. The text field is hidden
     * by a posted task, so it disappears only after this returns.
     */
    public void hideAllUI() {
    	UIArea _area = null;
    	int _subViewSize = subViews.getElemetsSize();
		for(int _i = 0; _i < _subViewSize; _i++) {
    		_area = subViews.getElement(_i);
    		if ( !_area.isHide ) {
    			_area.setIsHide(true);
    			_area.status = 0;
    		}
    	}
		
		setTextInputInvisible();
    }
    
    /**
     * Only hides; the controls for the new status appear once setUIState runs. isStatusChanging is
     * set here but never cleared in this class.
     */
    public void changeUIStatus(int _status) {
    	uiStatus = _status;
    	isStatusChanging 	= true;
    	    	
    	hideAllUI();    	
    }
    
    /**
     * Reveals and positions the controls for the current uiStatus on top of the hidden state left
     * by changeUIStatus. It never hides anything, so calling it without a prior hide leaves
     * earlier controls visible.
     */
    public void setUIState(){
    	switch (uiStatus)  {
    	    case UI_STATUS_LOGO:
    	    	logo.setIsHide(false);
    	    	break;

    		case UI_STATUS_DEFAULT:

    			break;

    		case UI_STATUS_ANYTOUCH:
    			anytouch.setIsHide(false);
    			break;

    		case UI_STATUS_MENU_NORMAL:
    			pad.setIsHide(false);
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false);
    			break;

    		case UI_STATUS_MENU_PLAYER_LIST:
    			pad.setIsHide(false);
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false);
    			// Puts the two 100x50 buttons side by side, centered on the bottom edge, e.g. at x
    			// 300 and 400 and y 430 for an 800x480 view.
    			asterisk.setPosition(width/2-100, height-50, 100, 50);
    			asterisk.setIsHide(false);
    			pound.setPosition(width/2, height-50, 100, 50);
    			pound.setIsHide(false);
    			break;

    		case UI_STATUS_GAME_NORMAL:
    			// In game statuses these buttons sit in the top 50 px strip right of center, e.g.
    			// at x 550 and 450 for width 800. That strip lies above the any-touch area, which
    			// starts at y 55.
    			asterisk.setPosition(width/2+150, 0, 100, 50);
    			asterisk.setIsHide(false);
    			pound.setPosition(width/2+50, 0, 100, 50);
    			pound.setIsHide(false);
    			pad.setIsHide(false);
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false);
    			break;

    		case UI_STATUS_GAME_BATTER:
    			asterisk.setPosition(width/2+150, 0, 100, 50);
    			asterisk.setIsHide(false);
    			pound.setPosition(width/2+50, 0, 100, 50);
    			pound.setIsHide(false);
    			pad.setIsHide(false);
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false);
    			rect.setIsHide(false);
    			base1.setIsHide(false);
    			// Batter statuses put all three base buttons in steal mode, while the pitcher
    			// statuses below use pick-off mode.
    			base1.setBaseMode(BASE_MODE_STEAL);
    			base2.setIsHide(false);
    			base2.setBaseMode(BASE_MODE_STEAL);
    			base3.setIsHide(false);
    			base3.setBaseMode(BASE_MODE_STEAL);
    			break;

    		case UI_STATUS_GAME_BATTER_WITH_SUPER_SKILL:
    			asterisk.setPosition(width/2+150, 0, 100, 50);
    			asterisk.setIsHide(false);
    			pound.setPosition(width/2+50, 0, 100, 50);
    			pound.setIsHide(false);
    			pad.setIsHide(false);
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false);
    			rect.setIsHide(false);
    			star.setIsHide(false);
    			base1.setIsHide(false);
    			base1.setBaseMode(BASE_MODE_STEAL);
    			base2.setIsHide(false);
    			base2.setBaseMode(BASE_MODE_STEAL);
    			base3.setIsHide(false);
    			base3.setBaseMode(BASE_MODE_STEAL);
    			break;

    		case UI_STATUS_GAME_SUPER_BATTER:
    			asterisk.setPosition(width/2+150, 0, 100, 50);
    			asterisk.setIsHide(false);
    			pound.setPosition(width/2+50, 0, 100, 50);
    			pound.setIsHide(false);
    			pad.setIsHide(false);
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false);
    			star.setIsHide(false);
    			base1.setIsHide(false);
    			base1.setBaseMode(BASE_MODE_STEAL);
    			base2.setIsHide(false);
    			base2.setBaseMode(BASE_MODE_STEAL);
    			base3.setIsHide(false);
    			base3.setBaseMode(BASE_MODE_STEAL);
    			break;

    		case UI_STATUS_GAME_PITCHER:
    			asterisk.setPosition(width/2+150, 0, 100, 50);
    			asterisk.setIsHide(false);
    			pound.setPosition(width/2+50, 0, 100, 50);
    			pound.setIsHide(false);
    			pad.setIsHide(false);
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false);
    			
    			base1.setIsHide(false);
    			base1.setBaseMode(BASE_MODE_PICK_OFF);
    			base2.setIsHide(false);
    			base2.setBaseMode(BASE_MODE_PICK_OFF);
    			base3.setIsHide(false);
    			base3.setBaseMode(BASE_MODE_PICK_OFF); 
    			break;

    		case UI_STATUS_GAME_SUPER_PITCHER:
    			asterisk.setPosition(width/2+150, 0, 100, 50);
    			asterisk.setIsHide(false);
    			pound.setPosition(width/2+50, 0, 100, 50);
    			pound.setIsHide(false);
    			pad.setIsHide(false);
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false);
    			star.setIsHide(false);
    			base1.setIsHide(false);
    			base1.setBaseMode(BASE_MODE_PICK_OFF);
    			base2.setIsHide(false);
    			base2.setBaseMode(BASE_MODE_PICK_OFF);
    			base3.setIsHide(false);
    			base3.setBaseMode(BASE_MODE_PICK_OFF);    			
    			break;

    		case UI_STATUS_GAME_MENU:
    			asterisk.setPosition(width/2+150, 0, 100, 50);
    			asterisk.setIsHide(false);
    			pound.setPosition(width/2+50, 0, 100, 50);
    			pound.setIsHide(false);
    			pad.setIsHide(false);
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false);
    			break;

    		case UI_STATUS_GAME_PLYER_INFO:
    			// Player info shows the any-touch area with the two top buttons, while the pad,
    			// select and cross stay hidden.
    			anytouch.setIsHide(false);
    			
    			asterisk.setPosition(width/2+150, 0, 100, 50);
    			asterisk.setIsHide(false);
    			pound.setPosition(width/2+50, 0, 100, 50);
    			pound.setIsHide(false);
    			break;
    			
    		case UI_STATUS_MENU_NAME_INPUT_ENABLE:
    			// Making the field visible and moving or enabling it are separate posts on
    			// mHandler, and they run in that order after this method returns.
    			setTextInputVisible();    			
    			mHandler.post(new Runnable() {
					public void run() {
						if(NexusGLActivity.isLargeScreen) {
							pl.leftMargin = NexusGLActivity.displayWidth/2+20;
							pl.topMargin  = 82;
						}
						else {	
							pl.leftMargin = NexusGLActivity.displayWidth/2+20;
							pl.topMargin  = 82;
						}
						textInput.setLayoutParams(pl);
						// The name field keeps its text and becomes editable; the disable status
						// below shows the same field but not enabled.
						textInput.setEnabled(true);
					}
    			});

    			pad.setIsHide(false);    			
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false); 
    			break;
    			
    		case UI_STATUS_MENU_NAME_INPUT_DISABLE:
    			setTextInputVisible();    			
    			mHandler.post(new Runnable() {
					public void run() {
						if(NexusGLActivity.isLargeScreen) {
							pl.leftMargin = NexusGLActivity.displayWidth/2+20;
							pl.topMargin  = 82;
						}
						else {	
							pl.leftMargin = NexusGLActivity.displayWidth/2+20;
							pl.topMargin  = 82;
						}
						textInput.setLayoutParams(pl);
						textInput.setEnabled(false);
					}
    			});

    			pad.setIsHide(false);    			
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false); 
    			break;
    			
    		case UI_STATUS_MENU_ID_INPUT_ENABLE:
    			setTextInputVisible();    			
    			mHandler.post(new Runnable() {
					public void run() {
						if(NexusGLActivity.isLargeScreen) {
							// The ID field sits lower and further left than the name field, e.g.
							// 350 from the left and 124 from the top for displayWidth 800, and its
							// text is cleared.
							pl.leftMargin = NexusGLActivity.displayWidth/2-50;
							pl.topMargin  = 124;
						}
						else {	
							pl.leftMargin = NexusGLActivity.displayWidth/2-50;
							pl.topMargin  = 124;
						}
						textInput.setLayoutParams(pl);
						textInput.setText("");	
						textInput.setEnabled(true);
					}
    			});

    			pad.setIsHide(false);    			
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false); 
    			break;

    		case UI_STATUS_MENU_ID_INPUT_DISABLE:
    			setTextInputVisible();    			
    			mHandler.post(new Runnable() {
					public void run() {
						if(NexusGLActivity.isLargeScreen) {
							pl.leftMargin = NexusGLActivity.displayWidth/2-50;
							pl.topMargin  = 124;
						}
						else {	
							pl.leftMargin = NexusGLActivity.displayWidth/2-50;
							pl.topMargin  = 124;
						}
						textInput.setLayoutParams(pl);
						textInput.setText("");
						textInput.setEnabled(false);
					}
    			});

    			pad.setIsHide(false);    			
    			pad.setIsUsingTouchMove(false);
    			select.setIsHide(false);
    			cross.setIsHide(false); 
    			break;

    		case UI_STATUS_MOREGAMES:
    			// Action status: asks the activity to open a store search and reveals no controls.
    			NexusGLActivity.myActivity.openMarketSearch("q=pub:\"RENTEVO Inc.\"");
    			break;

    		case UI_STATUS_EXIT:
    			// Action status: asks the activity to finish the app.
    			NexusGLActivity.myActivity.finishApp();   			
    			break;
    	}    	

    	// Schedules a redraw, which lets onDraw show the logo when the status is UI_STATUS_LOGO.
    	this.postInvalidate();
    }
    
    public void  OnEvent(int event) {
    	
    }
    
    /**
     * Locks on this view while handing the event to each visible subview in order. Every visible
     * control sees every event, because their return values are ignored. The thread then sleeps 35
     * ms, and the event is always reported as consumed.
     */
    public boolean onTouchEvent(MotionEvent _event){
    	synchronized(this){
    		UIArea _area = null;	    
    		int _subViewSize = subViews.getElemetsSize();
    		for(int _i = 0; _i < _subViewSize; _i++) {
	    		_area = subViews.getElement(_i);
	    		if(!_area.isHide) _area.onTouchEvent(_event);
	    	}
    	}
        
		try { Thread.sleep(35); } catch (InterruptedException e) { e.printStackTrace(); }
        return true;
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Sends event type 2, the type the touch buttons send on press, with the key translated by
    	// getHalKeyCode.
    	NexusGLRenderer.m_renderer.setTouchEvent(2, getHalKeyCode(keyCode), 0);
    	return super.onKeyDown(keyCode, event);
    }
        
    public void OnUIStatusChange (int status) {
    	changeUIStatus(status);
    }   
    
    /**
     * Routes a sound id to one of two players. Listed ids go to playSFXSound, other ids from 0 to
     * 0x3e go to playSound as a raw resource, and 0x30, 0x31 and 0x35 play nothing. Volume is
     * divided by 10 with integer division, so 95 becomes 9.
     */
    public void OnSoundPlay(int sndID,int vol,boolean isLoop){
    	switch(sndID){
		    case 0x00:
		    case 0x05:
		    case 0x06:
		    case 0x07:
		    case 0x08:
		    case 0x0c:
		    case 0x10:
		    case 0x11:
		    case 0x12:
		    case 0x14:
		    case 0x15:
		    case 0x17:
		    case 0x18:
		    case 0x27:
		    case 0x3c:
		    case 0x3d:
		    case 0x3e:
		    	NexusSound.setVolume(vol/10);
		    	NexusSound.playSFXSound(sndID);
		    	break;
		    // After the remap this falls through into default, so the raw resource at offset 0x2e
		    // plays with the caller's loop flag.
		    case 0x2f:
		    	// sound 0x2f is played with the resource of 0x2e
		    	sndID = 0x2e;
    		default:
		    	// Ids outside 0 to 0x3e also reach this branch and play nothing.
		    	if (sndID >= 0 && sndID <= 0x3e) {
		    		NexusSound.setVolume(vol / 10);
		    		// sound ids are offsets from the first raw resource id
		    		NexusSound.playSound(R.raw.s00 + sndID, isLoop);
		    	}
		    	break;
			// Case labels after default still match directly, so these three ids stop here.
			case 0x30:
			case 0x31:
			case 0x35:
				break;
    	}

    }
    
    public void OnStopSound(){
    	NexusSound.stopAllSound();	
    }
    
    public void OnVibrate(int time){
    	NexusSound.Vibrator(time);
    }
    
    /**
     * Visibility is changed by a posted task rather than directly, so it takes effect in posting
     * order relative to the layout tasks.
     */
    private void setTextInputVisible() {
		mHandler.post(new Runnable() {
			public void run() {
				textInput.setVisibility(View.VISIBLE);
			}
		});
    }
    
    private void setTextInputInvisible() {
		mHandler.post(new Runnable() {
			public void run() {
				textInput.setVisibility(View.INVISIBLE);
			}
		});
    }
    
    /**
     * Translates Android key codes into the codes the renderer receives: D-pad and Enter become -1
     * to -5, Clear and Delete become -16, Back becomes -8, and digit keys become their ASCII codes
     * 48 to 57. Letter keys Q, W, E, A, S, D, Z, X and C alias the directions. Any other key code
     * is returned unchanged, e.g. KEYCODE_SPACE passes through as its Android value.
     */
    private int getHalKeyCode(int _keyCode) {
    	int rtnKeyCode = _keyCode;
    	switch (_keyCode) {
    		case KeyEvent.KEYCODE_DPAD_LEFT:
    			rtnKeyCode = -3;
    			break;
    		case KeyEvent.KEYCODE_DPAD_RIGHT:
    			rtnKeyCode = -4;
    			break;
    		case KeyEvent.KEYCODE_DPAD_DOWN:
    			rtnKeyCode = -2;
    			break;
    		case KeyEvent.KEYCODE_DPAD_UP:
    			rtnKeyCode = -1;
    			break;
    		case KeyEvent.KEYCODE_DPAD_CENTER:
    			rtnKeyCode = -5;
    			break;    		
    		case KeyEvent.KEYCODE_CLEAR:
    			rtnKeyCode = -16;
    			break;
    		case KeyEvent.KEYCODE_0:
    			rtnKeyCode = 48;
    			break;    
    		case KeyEvent.KEYCODE_1:
    			rtnKeyCode = 49;
    			break;    
    		case KeyEvent.KEYCODE_2:
    			rtnKeyCode = 50;
    			break;    
    		case KeyEvent.KEYCODE_3:
    			rtnKeyCode = 51;
    			break;    
    		case KeyEvent.KEYCODE_4:
    			rtnKeyCode = 52;
    			break;    
    		case KeyEvent.KEYCODE_5:
    			rtnKeyCode = 53;
    			break;    
    		case KeyEvent.KEYCODE_6:
    			rtnKeyCode = 54;
    			break;    
    		case KeyEvent.KEYCODE_7:
    			rtnKeyCode = 55;
    			break;    
    		case KeyEvent.KEYCODE_8:
    			rtnKeyCode = 56;
    			break;    
    		case KeyEvent.KEYCODE_9:
    			rtnKeyCode = 57;
    			break;    
    		// Q, W and E all map to -1, the same code as KEYCODE_DPAD_UP.
    		case KeyEvent.KEYCODE_E:
    		case KeyEvent.KEYCODE_Q:
    		case KeyEvent.KEYCODE_W:
    			rtnKeyCode = -1;
    			break;    
    		// C, S, X and Z all map to -2, the same code as KEYCODE_DPAD_DOWN.
    		case KeyEvent.KEYCODE_C:
    		case KeyEvent.KEYCODE_S:
    		case KeyEvent.KEYCODE_X:
    		case KeyEvent.KEYCODE_Z:
    			rtnKeyCode = -2;
    			break;    
    		case KeyEvent.KEYCODE_D:
    			rtnKeyCode = -4;
    			break;    
    		case KeyEvent.KEYCODE_A:
    			rtnKeyCode = -3;
    			break;    
    		case KeyEvent.KEYCODE_ENTER:
    			rtnKeyCode = -5;
    			break;
    		case KeyEvent.KEYCODE_DEL:
    			rtnKeyCode = -16;
    			break;
    		case KeyEvent.KEYCODE_BACK:
    			rtnKeyCode = -8;
    			break;
    	}
    	
    	return rtnKeyCode;
    }    

    /**
     * Assigned in initialize, and every later access to it happens in tasks posted to mHandler.
     */
    UIEditText textInput;
    /**
     * Filled by the first task that initialize posts; the input statuses edit and reapply this
     * same object.
     */
    private FrameLayout.LayoutParams pl;
}
