/*
 * Shows the Bookmark page by inflating fragment_bookmark. The view is not attached to the
 * container, because the fragment manager attaches it.
 */
package com.selleria.ratutor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selleria.ratutor.R;

/**
 * The Bookmark tab: its page.
 */
public class BookmarkFragment extends Fragment {

    /**
     * The Context argument is not used, so this constructor behaves like the no-argument one.
     */
    public BookmarkFragment(Context mContext) {
    }

    /**
     * The no-argument constructor lets the system recreate the fragment.
     */
    public BookmarkFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }
}
