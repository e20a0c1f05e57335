/*
 * Country picker: loads region entries from the Region.json asset, builds CountrySortModel items
 * whose name language is chosen by LanguageConstants.NOWLANGUAGE, sorts them with
 * CountryComparator and shows them in a GsaeListView with a letter SideBar. Typing in the search
 * box filters through GetCountryNameSort.search and restyles the box; tapping a row returns the
 * chosen name, area code and sort key as a RESULT_OK intent and finishes. A floating header shows
 * the current index letter, kept in step by the sidebar and scroll listeners, which share
 * NowIndexPosition, NowIndexTitleStr, isSmall and isClickRightView. initData runs initView first
 * because setListener and getCountryList use the views and lists it creates.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.constants.LanguageConstants;
import com.cylavo.geego.control.countrylist.CharacterParserUtil;
import com.cylavo.geego.control.countrylist.CountryComparator;
import com.cylavo.geego.control.countrylist.CountrySortAdapter;
import com.cylavo.geego.control.countrylist.CountrySortModel;
import com.cylavo.geego.control.countrylist.GetCountryNameSort;
import com.cylavo.geego.control.countrylist.SideBar;
import com.cylavo.geego.control.listView.GsaeListView;
import com.cylavo.geego.control.listView.ScrollViewListener;
import com.cylavo.geego.utils.Cn2Spell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 国家选择
 */
public class CountryActivity extends BaseActivity {

    String TAG = "CountryActivity";

    private GsaeListView country_lv_countryList; // 国家列表

    LinearLayout linfinsh;
    private TextView title;

    private EditText country_edt_search; // 搜索框
    /**
     * Adapter position of the section whose letter the header shows; it is compared with the first
     * visible row to detect scrolling back up.
     */
    int NowIndexPosition = 0; // 当前索引位置
    /**
     * Letter shown in headText; also the fallback that getSubtractionEnList returns.
     */
    String NowIndexTitleStr = "A"; // 当前索引字母

    /**
     * Full sorted list; search runs over it, and item clicks index into it when the search box is
     * empty.
     */
    private List<CountrySortModel> mAllCountryList; // 存储所有国家列表的集合
    private CountrySortAdapter adapter; // 适配器
    private SideBar sideBar;
    private TextView dialog;

    private TextView headText;

    /**
     * Set when the header letter was just updated, so that a later upward scroll steps the header
     * back by one letter only once.
     */
    private boolean isSmall = false;

    private ImageView country_iv_clearText, searchIcon;

    private TextView searchHintTv;
    private RelativeLayout SearchRl;
    /**
     * Set after a sidebar jump so that the scroll event caused by setSelection does not overwrite
     * the chosen letter.
     */
    private boolean isClickRightView;

    private GetCountryNameSort countryChangeUtil;

    private CharacterParserUtil characterParserUtil;

    private CountryComparator pinyinComparator;

    @Override
    protected void initData() {
        initView();
        setListener();
        getCountryList();
    }

    private void initView() {
        setTitle("选择国家");

        linfinsh = findViewById(R.id.lin_finish);
        title = findViewById(R.id.title);
        title.setText("选择国家");

        headText = findViewById(R.id.country_catalog);
        country_edt_search = findViewById(R.id.country_et_search);
        country_lv_countryList = findViewById(R.id.country_lv_list);

        SearchRl = findViewById(R.id.search_rl);
        searchHintTv = findViewById(R.id.search_hint_tv);
        searchIcon = findViewById(R.id.search_icon);
        country_iv_clearText = findViewById(R.id.country_iv_cleartext);
        dialog = findViewById(R.id.country_dialog);
        sideBar = findViewById(R.id.country_sidebar);
        // The sidebar shows the letter being touched in the dialog view.
        sideBar.setTextView(dialog);

        mAllCountryList = new ArrayList<>();
        pinyinComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();
        Collections.sort(mAllCountryList, pinyinComparator);
        adapter = new CountrySortAdapter(this, mAllCountryList);
        country_lv_countryList.setAdapter(adapter);

        linfinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setListener() {
        country_iv_clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // 清空输入框中的内容
                country_edt_search.setText("");
                // Restores the full sorted list in the adapter once the filter text is cleared.
                Collections.sort(mAllCountryList, pinyinComparator);
                adapter.updateListView(mAllCountryList);
            }
        });

        country_edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the grey hint styling and hides the clear icon; any text
                // switches to the outlined box and shows the clear icon.
                String input = country_edt_search.getText().toString();
                if (input.equals("")) {
                    SearchRl.setBackground(getResources().getDrawable(R.drawable.shape_gary_yuanjiao));
                    searchHintTv.setVisibility(View.VISIBLE);
                    searchIcon.setVisibility(View.VISIBLE);
                    country_iv_clearText.setVisibility(View.INVISIBLE);
                } else {
                    SearchRl.setBackground(getResources().getDrawable(R.drawable.shape_white_garyline_yuanjiao));
                    searchHintTv.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.GONE);
                    country_iv_clearText.setVisibility(View.VISIBLE);
                }
                if (input.length() > 0) {
                    // Each change reruns the search over the full list, so filters do not
                    // compound; afterwards the list jumps back to the top and the index position
                    // resets to 0.
                    List<CountrySortModel> searchAfterCountryList = countryChangeUtil.search(input, mAllCountryList);
                    // 根据输入的内容更新数据
                    adapter.updateListView((ArrayList<CountrySortModel>) searchAfterCountryList);
                } else {
                    adapter.updateListView(mAllCountryList);
                }
                NowIndexPosition = 0;
                country_lv_countryList.setSelection(0); // 列表回到顶部
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up, and -1 means it has
                // no section, so the touch is ignored. Example: touching B when the first B entry
                // is at row 12 selects row 12 and shows B in the header.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    NowIndexPosition = position;
                    NowIndexTitleStr = s;
                    headText.setText(NowIndexTitleStr);
                    country_lv_countryList.setSelection(position);
                    // Marks the scroll callback triggered by setSelection to be skipped.
                    isClickRightView = true;
                    isSmall = true;
                }
            }
        });

        country_lv_countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String countryName;
                String countryCode;
                String countryKey;
                String input = country_edt_search.getText().toString();
                if (input.length() > 0) {
                    // 根据输入值搜索相关国家
                    List<CountrySortModel> searchAfterCountryList = countryChangeUtil.search(input, mAllCountryList);
                    countryName = searchAfterCountryList.get(position).countryName;
                    countryCode = searchAfterCountryList.get(position).countryNumber;
                    countryKey = searchAfterCountryList.get(position).countrySortKey;
                } else {
                    countryName = mAllCountryList.get(position).countryName;
                    countryCode = mAllCountryList.get(position).countryNumber;
                    countryKey = mAllCountryList.get(position).countrySortKey;
                }
                Intent intent = new Intent();
                // The intent names LoginActivity, but here it only carries the result data for
                // setResult.
                intent.setClass(CountryActivity.this, LoginActivity.class);
                intent.putExtra("countryName", countryName);
                intent.putExtra("countryNumber", countryCode);
                intent.putExtra("countryKey", countryKey);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        country_lv_countryList.setScrollViewListener(new ScrollViewListener() {

            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Consumes the skip flag set by a sidebar jump and ignores just this one event.
                if (isClickRightView) {
                    isClickRightView = false;
                    return;
                }

                int FirstVisibleItemIndextemp = country_lv_countryList.getFirstVisiblePosition();

                // A non-empty letter for the first visible row marks it as a section start; that
                // letter and position become current, and isSmall is re-armed.
                String firstPinyinTemp = adapter.getIndexHashMap().get(FirstVisibleItemIndextemp);
                if (TextUtils.isEmpty(firstPinyinTemp) == false) {
                    NowIndexPosition = FirstVisibleItemIndextemp;
                    NowIndexTitleStr = firstPinyinTemp;
                    headText.setText(NowIndexTitleStr);
                    isSmall = true;
                }

                // Scrolling above the current section start while isSmall is set steps the header
                // back one letter and clears isSmall, so further upward events in the same section
                // stop stepping. Example: header C at position 20 and first visible row 18 give B,
                // if B precedes C in the pinyin list.
                if (FirstVisibleItemIndextemp < NowIndexPosition) { //往回滚动
                    if (isSmall) {
                        isSmall = false;
                        NowIndexTitleStr = getSubtractionEnList(headText.getText().toString());
                        headText.setText(getSubtractionEnList(headText.getText().toString()));
                    }
                }
            }
        });
    }

    /**
     * Returns the letter just before now in the adapter's pinyin list; index 0 is skipped because
     * it has no predecessor. If now is first or absent, NowIndexTitleStr is returned. Example:
     * with [A, B, C], C gives B, while A gives NowIndexTitleStr.
     */
    private String getSubtractionEnList(String now) {
        String tempIndexTitleStr = "";

        List<String> pinyinList = adapter.getPinYinList();
        for (int i = 0; i < pinyinList.size(); i++) {
            if (i == 0) continue;
            if (pinyinList.get(i).equals(now)) {
                tempIndexTitleStr = pinyinList.get(i - 1);
                return tempIndexTitleStr;
            }
        }

        return NowIndexTitleStr;
    }

    // 从json文件获取所有国家的信息
    private void getCountryList() {
        // The whole asset is read into one string; getJson drops the line breaks, which JSON
        // allows between tokens.
        String countryJsonContent = getJson("Region.json", getBaseContext());
        JSONArray jsonArray = JSONObject.parseArray(countryJsonContent);
        int countryLenth = jsonArray.size();
        for (int i = 0; i < countryLenth; i++) {
            try {
                JSONObject countryObj = jsonArray.getJSONObject(i);
                String countryName;
                // Language value 0 selects the chinese field, 3 the chinese_tw field, and any
                // other value the english field.
                if (LanguageConstants.NOWLANGUAGE == 0) {
                    countryName = countryObj.getString("chinese");
                } else if (LanguageConstants.NOWLANGUAGE == 3) {
                    countryName = countryObj.getString("chinese_tw");
                } else {
                    countryName = countryObj.getString("english");
                }
                // Area codes get a leading plus, so areaCode 86 becomes +86.
                String countryCode = "+" + countryObj.getString("areaCode");
                String countrySortKey = countryObj.getString("id");
                // The id field is passed through getSelling to form the sort key.
                countrySortKey = characterParserUtil.getSelling(countrySortKey);

                //根据重组后的国家信息，新建国家
                CountrySortModel countrySortModel = new CountrySortModel(countryName, countryCode, countrySortKey);

                //根据国家首字母拼音的首字母，设置列表项首字母的索引值
                String sortLetterTemp = countryChangeUtil.getSortLetterBySortKey(Cn2Spell.getPinYinFirstLetter(countryName));
                String sortLetter = sortLetterTemp == null ? countryChangeUtil.getSortLetterBySortKey(countryName) : sortLetterTemp;

                countrySortModel.sortLetters = sortLetter;
                mAllCountryList.add(countrySortModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 根据国家名称首字母排序
        Collections.sort(mAllCountryList, pinyinComparator);
        adapter.updateListView(mAllCountryList);
        Log.e(TAG,"changdu"+mAllCountryList.size());
    }

    // 获取json文件中的所有国家信息
    public static String getJson(String fileName, Context context) {
        // Reads the asset line by line and joins the lines without separators; an IOException is
        // printed, and whatever was read so far, possibly nothing, is returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // 获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            // 通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.coogame_country;
    }

    @Override
    public void showError(String errorMsg) {

    }
}
