/*
 * Builds the content view for a security dialog from the security_dialog layout, with the privacy
 * policy label underlined and clickable. Tapping the label opens WebActivity with the extra "type"
 * set to "private"; the captured context both inflates the view and starts the activity.
 */
package com.galvavik.hot.skins.minecraft.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.galvavik.hot.skins.minecraft.R;
import com.galvavik.hot.skins.minecraft.activities.WebActivity;

public class SecurityDialog {

    public static View getView(final Context context) {
        final View view = View.inflate(context, R.layout.security_dialog, null);

        TextView privacyPolicyText = view.findViewById(R.id.privacy_policy_text);
        SpannableString contentPrivacyPolicy = new SpannableString(view.getResources().getString(R.string.settings_privacy_policy_name));
        // The span covers index 0 to the full length, so the whole label is underlined; flags 0
        // means no special span behaviour.
        contentPrivacyPolicy.setSpan(new UnderlineSpan(), 0, contentPrivacyPolicy.length(), 0);
        privacyPolicyText.setText(contentPrivacyPolicy);
        privacyPolicyText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the context passed to getView, not the clicked view's context; the
                        // "type" extra is the only data WebActivity receives from here.
                        Intent browserIntent = new Intent(context, WebActivity.class);
                        browserIntent.putExtra("type", "private");
                        context.startActivity(browserIntent);
                    }
                }
        );

        return view;
    }
}
