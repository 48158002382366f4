/*
 * Plain stand-in for the Branch deep-link service, which can't be had here. initSession calls back at once,
 * with no error, with the params of the deep link last handed to setLinkParams (once), else with empty JSON
 * as on a plain launch.
 */
package io.branch.referral;

import android.content.Context;

import org.json.JSONObject;

public class Branch {
	private static final Branch INSTANCE = new Branch();
	private static JSONObject linkParams;

	public static Branch getInstance(Context context) {
		return INSTANCE;
	}

	/** Hands over the params of the deep link that the next session starts from (null: a plain launch). */
	public static void setLinkParams(JSONObject params) {
		linkParams = params;
	}

	public boolean initSession(BranchReferralInitListener callback) {
		JSONObject params = linkParams == null ? new JSONObject() : linkParams;
		linkParams = null;
		callback.onInitFinished(params, null);
		return true;
	}

	public interface BranchReferralInitListener {
		void onInitFinished(JSONObject referringParams, BranchError error);
	}
}
