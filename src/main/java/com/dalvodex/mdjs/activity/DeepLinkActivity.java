package com.dalvodex.mdjs.activity;

import android.app.Activity;

public class DeepLinkActivity
      extends Activity
{
}
