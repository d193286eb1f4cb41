/*
 * Copies typed preference entries from an XML stream into a private SharedPreferences file named
 * at construction. importStream walks the parse events, and each start tag whose lowercased name
 * is string, boolean, long, int or float adds one entry, keyed by the tag's name attribute. Other
 * tags are skipped. Every entry goes through one editor that is applied only after the whole
 * document parses, so a parse error stores nothing.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlPrefsImporter {

	private SharedPreferences prefs;

	public XmlPrefsImporter(Context context, String file) {
		prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	private XmlPullParser createParser() throws XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setValidating(false);
		factory.setNamespaceAware(true);
		return factory.newPullParser();
	}

	private void putTypedValue(SharedPreferences.Editor editor, String tag, XmlPullParser parser) throws IOException, XmlPullParserException {
		switch (tag) {
			case "string":
				// For string entries the value is the element's text, and nextText moves the
				// parser to the matching end tag. All other types read a value attribute.
				editor.putString(parser.getAttributeValue(null, "name"), parser.nextText());
				break;

			case "boolean":
				// Boolean.valueOf gives false for any text other than "true", ignoring case. The
				// numeric valueOf calls throw on a missing or malformed value.
				editor.putBoolean(parser.getAttributeValue(null, "name"), Boolean.valueOf(parser.getAttributeValue(null, "value")));
				break;

			case "long":
				editor.putLong(parser.getAttributeValue(null, "name"), Long.valueOf(parser.getAttributeValue(null, "value")));
				break;

			case "int":
				editor.putInt(parser.getAttributeValue(null, "name"), Integer.valueOf(parser.getAttributeValue(null, "value")));
				break;

			case "float":
				editor.putFloat(parser.getAttributeValue(null, "name"), Float.valueOf(parser.getAttributeValue(null, "value")));
				break;
		}
	}

	public void importStream(InputStream stream) throws IOException, XmlPullParserException {
		XmlPullParser parser = createParser();
		parser.setInput(stream, "UTF-8");

		SharedPreferences.Editor editor = prefs.edit();
		for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			// Tag names are lowercased first, so for example <Int> and <int> both store an int.
			if (type == XmlPullParser.START_TAG) putTypedValue(editor, parser.getName().toLowerCase(), parser);
		}

		editor.apply();
	}
}
