// Stand-in for Baidu Speech's recognition screen (action com.baidu.action.RECOGNIZE_SPEECH): the words are typed in place of speech.
package com.baidu.speech;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Built in code: a prompt, an EditText and an OK button. OK returns RESULT_OK with
 * SpeechRecognizer.RESULTS_RECOGNITION holding the typed text; back returns RESULT_CANCELED.
 * The extras of the starting intent (sounds, files, slot data) are not used.
 */
public class RecognitionActivity extends Activity {
	private EditText et_words;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		TextView tv_hint = new TextView(this);
		tv_hint.setText("请输入要说的话");
		root.addView(tv_hint);

		et_words = new EditText(this);
		root.addView(et_words, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		Button btn_ok = new Button(this);
		btn_ok.setText("确定");
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> results = new ArrayList<String>();
				results.add(et_words.getText().toString());
				Intent data = new Intent();
				data.putStringArrayListExtra(SpeechRecognizer.RESULTS_RECOGNITION, results);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		root.addView(btn_ok);

		setContentView(root);
	}
}
