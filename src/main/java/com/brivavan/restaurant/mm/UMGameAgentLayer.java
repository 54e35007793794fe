package com.brivavan.restaurant.mm;

import android.app.Activity;

/**
 * The activity base of the game's activities. The analytics SDK that its name refers to is not
 * part of this project, so it is a plain Activity.
 */
public class UMGameAgentLayer extends Activity {
}
