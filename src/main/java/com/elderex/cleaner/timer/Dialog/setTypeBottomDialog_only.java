/*
 * Shows a bottom sheet for picking only a category, without a priority. It inflates
 * bottom_set_type2 at full window height and keeps the starting category key as both the original
 * and the selected value. onCreate sets up the list and binds the confirm and browse buttons to
 * listener objects that receive this dialog. It then starts a LoadTypesThread, paired with a
 * TypeLoadHandler, to fill the list.
 */
package com.elderex.cleaner.timer.Dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lxj.xpopup.core.BottomPopupView;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.typeBrowse.type;

import app.timer.dialog.HobbyTypeClickListener;
import app.timer.dialog.LoadTypesThread;
import app.timer.dialog.TypeOnlyOpenBrowseListener;
import app.timer.dialog.TypeLoadHandler;
import app.ui.adapter.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class setTypeBottomDialog_only extends BottomPopupView {
    public Context context;
    public OnTypeOnlySelectedListener listener;

    public RecyclerView recyclerView;
    public TypeAdapter adapter;
    public List<type> types;

    public MaterialButton addButton;

    public String originalTypeId = "NULL";

    public String selectedTypeId = "NULL";

    /**
     * selectedTypeName starts empty and is set together with selectedTypeId when a type is picked.
     */
    public String selectedTypeName = "";


    public setTypeBottomDialog_only(Context context, String typeId, OnTypeOnlySelectedListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;
        // Unlike the priority dialog, the key is stored exactly as given, with no mapping of
        // special values.
        this.selectedTypeId = typeId;

        this.originalTypeId = typeId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bottom_set_type2;
    }

    @Override
    public int getMaxHeight() {
        return com.lxj.xpopup.util.XPopupUtils.getWindowHeight(getContext());
    }


    @Override
    public void onCreate() {
        recyclerView = findViewById(R.id.recyclerView);
        addButton = findViewById(R.id.button_add);

        ImageView defaultIcon = findViewById(R.id.button_default);
        ImageView highIcon = findViewById(R.id.button_high);
        ImageView middleIcon = findViewById(R.id.button_middle);
        ImageView lowIcon = findViewById(R.id.button_low);

        ConstraintLayout defaultItem = findViewById(R.id.item_default);
        ConstraintLayout lowItem = findViewById(R.id.item_low);
        ConstraintLayout middleItem = findViewById(R.id.item_middle);
        ConstraintLayout highItem = findViewById(R.id.item_high);

        //初始化分类
        types = new ArrayList<>();


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        addButton.setOnClickListener(new HobbyTypeClickListener(this));
        findViewById(R.id.button_type).setOnClickListener(new TypeOnlyOpenBrowseListener(this));

        // The handler is built first because the loader is constructed with it. onCreate then
        // starts the loader and returns without waiting for it.
        TypeLoadHandler handler = new TypeLoadHandler(this);
        LoadTypesThread loadThread = new LoadTypesThread(this, handler);
        loadThread.start();
    }


    /**
     * Declares no methods, so the stored listener carries no callback.
     */
    public interface OnTypeOnlySelectedListener {
    }


}
