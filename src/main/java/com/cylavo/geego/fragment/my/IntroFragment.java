/*
 * Shows a text introduction and four link fields for one item, taken from the "extraInfo" object
 * of a JSON string passed in through newInstance. onCreate keeps the string from the arguments.
 * onCreateView binds the widgets through initView and then fills them in setData, so the two must
 * run in that order.
 */
package com.cylavo.geego.fragment.my;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.constants.LanguageConstants;

public class IntroFragment extends GEEGOBaseFragment implements View.OnClickListener {
    TextView intro;
    TextView website;
    TextView onePage;
    TextView whitePage;
    TextView video;

    private String params;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            params = args.getString("params");
        }

    }

    public static IntroFragment newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("params", params);
        IntroFragment fragment = new IntroFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.intro_layout, null);
        initView(view);
        // Parsed here rather than in onCreate, so every newly created view reads the same stored
        // text.
        setData(JSONObject.parseObject(params).getJSONObject("extraInfo"));
        return view;
    }

    /**
     * Picks the intro key by language: "intro" for both Chinese and Traditional Chinese,
     * "intro_ja" for Japanese, and "intro_en" for every other value. The link fields below use the
     * same keys in every language.
     */
    private void setData(JSONObject extraInfo) {
        if (LanguageConstants.NOWLANGUAGE == LanguageConstants.CHINESE) {
            intro.setText(extraInfo.getString("intro"));
        } else if (LanguageConstants.NOWLANGUAGE == LanguageConstants.JAPANESE) {
            intro.setText(extraInfo.getString("intro_ja"));
        } else if (LanguageConstants.NOWLANGUAGE == LanguageConstants.CHINESE_TW) {
            intro.setText(extraInfo.getString("intro"));
        } else {
            intro.setText(extraInfo.getString("intro_en"));
        }
        website.setText(extraInfo.getString("website"));
        onePage.setText(extraInfo.getString("onePage"));
        // The whitePage widget reads the "whitePaper" key.
        whitePage.setText(extraInfo.getString("whitePaper"));
        video.setText(extraInfo.getString("video"));

    }

    private void initView(View view){
        ((TextView) view.findViewById(R.id.title)).setText("基本信息");
        view.findViewById(R.id.back).setOnClickListener(this);
        intro = view.findViewById(R.id.intro);
        website = view.findViewById(R.id.website);
        onePage = view.findViewById(R.id.onepage);
        whitePage = view.findViewById(R.id.whitepage);
        video = view.findViewById(R.id.video);
    }

    /**
     * Only the back view registers this listener, so any click closes the host activity.
     */
    @Override
    public void onClick(View v) {
        getActivity().finish();
    }
}
