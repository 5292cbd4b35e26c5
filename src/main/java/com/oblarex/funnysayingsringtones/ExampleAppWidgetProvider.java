/*
 * Refreshes the home-screen widgets and cleans up after deleted ones. On each update it loads the
 * sound names and a table of button drawables. For each widget id it then reads the widget's
 * stored row from DatabaseHandler to find its sound position. With that position it sets the label
 * and background image, and a tap sends a broadcast to WidgetSoundPlayReceiver that carries the
 * position. A widget with no stored row is skipped. On deletion it removes the rows of the deleted
 * ids and logs the table before and after.
 */
package com.oblarex.funnysayingsringtones;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Arrays;
import java.util.List;

public class ExampleAppWidgetProvider extends AppWidgetProvider {
	private String[] ImenaZvukova;
	int[] pozadinskeSlike;
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		try {
			ImenaZvukova=context.getResources().getStringArray(R.array.sound_names);
			// Get all ids
			final int N = appWidgetIds.length;

			// The br_zvukova string resource is parsed as the sound count; a non-numeric value
			// throws here, the outer catch logs it, and no widget is updated.
			String brZv=context.getResources().getString(R.string.br_zvukova);
			int br_zvukova=Integer.valueOf(brZv.toString());

			pozadinskeSlike=new int[br_zvukova];
			// Index i maps to the drawable widget_btn_states_(i+1), so position 0 uses
			// widget_btn_states_1; getIdentifier gives 0 when no such drawable exists.
			for (int i=0;i<br_zvukova;i++){
				String pozSlikeID="widget_btn_states_"+Integer.toString(i+1);
				int pozResID = context.getResources().getIdentifier(pozSlikeID, "drawable", context.getPackageName());
				pozadinskeSlike[i]=pozResID;
			}

			Log.i("ExampleWidget", "Updating widgets " + Arrays.toString(appWidgetIds));

			DatabaseHandler db = new DatabaseHandler(context);

			// Perform this loop procedure for each App Widget that belongs to this provider
			for (int i=0; i<N; i++) {
				int appWidgetId = appWidgetIds[i];
				// A per-widget try means a bad row, such as a position past the end of
				// ImenaZvukova or pozadinskeSlike, skips only that widget.
				try {

				DatabaseElement curr=db.getWidget(appWidgetId);
				if (curr!=null){

					RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget1);
					String pozStr=curr.getPozicija();
					// The stored position is a zero-based index used for both the name array and
					// the drawable array.
					int position=Integer.valueOf(pozStr.toString());
					views.setTextViewText(R.id.widget1label, ImenaZvukova[position]);

					Intent intent = new Intent(context, WidgetSoundPlayReceiver.class);

					intent.putExtra("BR_ZVUKA", position);

					// Using appWidgetId as the request code gives each widget its own
					// PendingIntent; with one shared code, FLAG_UPDATE_CURRENT would overwrite
					// BR_ZVUKA, and every widget would play the last position set.
					PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					views.setOnClickPendingIntent(R.id.button, pendingIntent);
					views.setImageViewResource(R.id.button,pozadinskeSlike[position]);

					// Tell the AppWidgetManager to perform an update on the current app widget
					appWidgetManager.updateAppWidget(appWidgetId, views);
				}
				} catch (Exception e) {
					Log.e("ExampleWidget", "Cannot update widget " + appWidgetId, e);
				}
			}
			db.close();
		} catch (Exception e) {
			Log.e("ExampleWidget", "Widget update failed", e);
		}
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		try {
			super.onDeleted(context, appWidgetIds);
			DatabaseHandler db = new DatabaseHandler(context);

			final int m = appWidgetIds.length;

			String log="";
			Log.i("WidgetAction", "sadrzaj baze pre brisanja");
			List<DatabaseElement> widgets = db.getAllWidgets();

			for (DatabaseElement widget : widgets) {
				log = "Widget id: "+widget.getwidgetID()+" ,Position: " + widget.getPozicija();
				// Writing widgets to log
				Log.d("WidgetAction: ", log);
			}

			// A row is deleted only when it exists, so ids without a row are ignored, and the
			// whole table is logged again after each id.
			for (int i=0; i<m; i++){
				Log.i("WidgetAction", "sadrzaj baze pre brisanja");

				if (db.getWidget(appWidgetIds[i])!=null){
					db.deleteWidget(appWidgetIds[i]);
					Log.i("WidgetAction", "onDeleted widget with id: " + Integer.toString(appWidgetIds[i]));
				}

				Log.i("WidgetAction", "sadrzaj baze posle brisanja");
				log="";
				List<DatabaseElement> widgetsAfter = db.getAllWidgets();

				for (DatabaseElement widget : widgetsAfter) {
					log = "Widget id: "+widget.getwidgetID()+" ,Position: " + widget.getPozicija();
					// Writing widgets to log
					Log.d("WidgetAction: ", log);
				}
			}

			db.close();
		} catch (Exception e) {

		}
	}
}
