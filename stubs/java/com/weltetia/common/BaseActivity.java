package com.weltetia.common;

import android.app.Activity;

import com.weltetia.common.frame.IMyActivity;

/**
 * Stand-in for the shopping app's activity base.
 */
public class BaseActivity extends Activity implements IMyActivity {
}
