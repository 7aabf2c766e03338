/*
 * An activity page with no members; all its behavior is inherited.
 */
package com.ralvarex.app;

import i.app.iActivity;

public class app_list extends iActivity {
}
