/*
 * Reuses AboutUsFragment's view and lifecycle. It overrides only the three hooks that choose the
 * text, the toolbar caption and the analytics event.
 */
package com.synoLio.Series63.fragment.instance;

import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;

/**
 * The About the Author screen, laid out as About Us with its own text and caption.
 */
public class AboutAuthorFragment extends AboutUsFragment {

    @Override
    protected int getTextId() {
        return R.string.aboutAuthorText;
    }

    @Override
    protected int getCaptionId() {
        return R.string.aboutAuthorTitle;
    }

    @Override
    protected String getEnterEvent() {
        return Constants.EVENT_ENTER_ABOUT_AUTHOR_SCREEN;
    }
}
