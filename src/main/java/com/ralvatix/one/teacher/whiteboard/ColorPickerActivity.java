package com.ralvatix.one.teacher.whiteboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.ralvatix.one.master.teacher.databinding.WbColorPickerActivityNewBinding;

/**
 * Picks the whiteboard's brush colour. The old panel shows the colour it started with (the
 * "color" extra, black without one), the new panel the picked one; OK returns it as "color".
 */
public class ColorPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WbColorPickerActivityNewBinding binding = WbColorPickerActivityNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int color = getIntent().getIntExtra("color", Color.BLACK);
        binding.colorPanelOld.setColor(color);
        binding.colorPanelNew.setColor(color);
        binding.colorPickerView.setColor(color);
        binding.colorPickerView.setOnColorChangedListener(binding.colorPanelNew::setColor);
        binding.okButton.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("color", binding.colorPickerView.getColor()));
            finish();
        });
        binding.cancelButton.setOnClickListener(v -> finish());
    }
}
