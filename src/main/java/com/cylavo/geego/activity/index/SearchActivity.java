/*
 * Filters the shared SearchAllData array by display name as the user types, and shows the matches
 * in a one-list vlayout RecyclerView. Each edit rebuilds the result from scratch and replaces the
 * adapter's data, so no state carries over between keystrokes.
 */
package com.cylavo.geego.activity.index;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.adapter.index.QuotationSearchListAdapter;
import com.cylavo.geego.base.GeegoBaseActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Searches the people of the ranking lists loaded so far (SearchAllData) by display name.
 */
public class SearchActivity extends GeegoBaseActivity {

    /**
     * Static and shared across instances. It is read on every keystroke without being copied, so
     * the filter sees whatever the array holds at that moment.
     */
    public static JSONArray SearchAllData = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        final QuotationSearchListAdapter adapter = new QuotationSearchListAdapter(this, new LinearLayoutHelper(), this);
        // Starts empty, so no rows show until the user types.
        adapter.setListData(new JSONArray());
        adapter.setInterFace(() -> {
        });
        delegateAdapter.addAdapter(adapter);
        recyclerView.setAdapter(delegateAdapter);
        ((EditText) findViewById(R.id.search_et)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is trimmed, so input of only spaces counts as empty; the loop condition
                // then skips every item and the list is cleared.
                String key = s.toString().trim();
                JSONArray found = new JSONArray();
                // Ids already shown. add returns false for a repeat, so a person who appears in
                // several rankings is listed once, at the first position. Items with a null id
                // share one slot, so only the first of them is kept.
                Set<String> ids = new HashSet<>();
                for (int i = 0; i < SearchAllData.size() && !key.isEmpty(); i++) {
                    JSONObject item = SearchAllData.getJSONObject(i);
                    String name = item.getString("displayName");
                    // A case-sensitive substring test: key "an" matches "Joan" but not "ANN". The
                    // id is recorded only after the name matches, and items without a displayName
                    // are skipped.
                    if (name != null && name.contains(key) && ids.add(item.getString("id"))) {
                        found.add(item);
                    }
                }
                // Replaces the whole list, then redraws every row.
                adapter.setListData(found);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
