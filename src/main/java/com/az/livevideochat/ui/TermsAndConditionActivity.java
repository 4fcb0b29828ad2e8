/*
 * Terms screen with no behaviour beyond BaseActivity, opened from the find screen's rules line.
 */
package com.az.livevideochat.ui;

public class TermsAndConditionActivity extends BaseActivity {
}
