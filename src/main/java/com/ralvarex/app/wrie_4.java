package com.ralvarex.app;

import i.app.iActivity;

/**
 * An activity page with no members; all its behavior is inherited.
 */
public class wrie_4 extends iActivity {
}
