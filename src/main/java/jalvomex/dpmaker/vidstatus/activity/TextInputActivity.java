package jalvomex.dpmaker.vidstatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import jalvomex.dpmaker.vidstatus.R;

/**
 * Lets the user type a sticker's text, starting from the text given in EXTRA_CURRENT_TEXT_STICKER,
 * and hands it back under the same key; nothing comes back for an empty text.
 */
public class TextInputActivity extends AppCompatActivity {
    public static final String EXTRA_CURRENT_TEXT_STICKER = "EXTRA_CURRENT_TEXT_STICKER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_input);
        EditText input = findViewById(R.id.text_input);
        String current = getIntent().getStringExtra(EXTRA_CURRENT_TEXT_STICKER);
        if (current != null) {
            input.setText(current);
            input.setSelection(current.length());
        }
        findViewById(R.id.text_input_done).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!text.trim().isEmpty()) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_CURRENT_TEXT_STICKER, text));
            }
            finish();
        });
    }
}
