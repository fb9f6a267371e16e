/*
 * Robolectric tests that run the app's jobs from its launcher intent, building each next screen
 * from the intent the previous one started, and working dialogs by taking the latest one shown.
 * The tests write rows straight into a DBWork on the application context, then check both what the
 * ListViews show and what the database holds afterwards. Dialog helpers idle the main looper
 * before reading the latest dialog, so a click that opens a dialog must come just before the
 * helper that works it.
 */
package com.example.helli_rooz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.example.helli_rooz.DataBase.DBWork;
import com.example.helli_rooz.DataBase.TableDO;
import com.example.helli_rooz.DataBase.WorkDO;
import com.example.helli_rooz.Helps.aboutus;
import com.example.helli_rooz.Helps.setworkhelp;
import com.example.helli_rooz.Helps.workintroductionshelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** Each job of the app, run from its launcher intent as a user would. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Tests add rows through db before any screen is built and read them back afterwards, so each
	 * assert expects db and the activities to see the same stored data.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final DBWork db = new DBWork(context);

	// ---- helpers: start the app, follow the intents it starts, work its dialogs ----

	private firstlist start() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Asserting the class name checks that the launcher intent opens firstlist; setup() then
		// takes the activity through create, start and resume.
		assertEquals(firstlist.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(firstlist.class, launch).setup().get();
	}

	/** Builds the activity that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T next(Activity from, Class<T> expected) {
		// getNextStartedActivity hands back the oldest start this activity has not yet reported
		// and removes it, so each started screen can be built once; if nothing was started, the
		// intent is null and getComponent throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	private static void idle() {
		// Runs the tasks queued on the main looper, so dialogs and screen changes posted by a
		// click exist before the test looks for them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		idle();
		// Casting to AlertDialog works for the time dialog as well, since TimePickerDialog extends
		// AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * The dialog's custom view must be the EditText itself; any other view fails the cast.
	 */
	private static void type(String text) {
		((EditText) shadowOf(dialog()).getView()).setText(text);
	}

	private static void press(int which) {
		dialog().getButton(which).performClick();
		// Idling after the click lets any list refresh or activity start that the button posts
		// finish before the test asserts.
		idle();
	}

	/** The year, month and day pickers of the open date dialog. */
	private static IdeDateTime datePickers() {
		// The date dialog's custom view is a ViewGroup, and its first child is the IdeDateTime
		// holding the three pickers.
		return (IdeDateTime) ((ViewGroup) shadowOf(dialog()).getView()).getChildAt(0);
	}

	/** What the work screen shows: type, description, date and time. */
	private static List<String> fields(Activity work) {
		List<String> texts = new ArrayList<String>();
		// The ids are read in the order type, description, date, time, and the tests compare the
		// result with List.of in that same order.
		for (int id : new int[] {R.id.lessonwork, R.id.descriptionwork, R.id.dateworkpicker, R.id.timework}) {
			texts.add(((TextView) work.findViewById(id)).getText().toString());
		}
		return texts;
	}

	private static List<String> shown(ListView list) {
		List<String> names = new ArrayList<String>();
		// Each name is String.valueOf of an adapter item, so what counts as shown is whatever that
		// item's toString returns.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return names;
	}

	private static ListView lists(Activity a) {
		return (ListView) a.findViewById(R.id.table);
	}

	private static ListView works(Activity a) {
		return (ListView) a.findViewById(R.id.works);
	}

	private static void tap(ListView list, int position) {
		list.performItemClick(null, position, 0);
	}

	private static void longPress(ListView list, int position) {
		// The long-click listener is called directly with a null view, so the screen must have set
		// one or this throws.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
	}

	private int addList(String name) {
		return db.addtable(new TableDO(name));
	}

	private int addWork(int list, String name, String date) {
		// Every work gets the type "type " plus its name and the description "about " plus its
		// name, which is where expected values such as "type cook" and "about cook" come from.
		return db.addwork(new WorkDO(list, name, "type " + name, date, "about " + name));
	}

	private setwork openList(int position) {
		// Each call starts firstlist afresh, so position counts over all stored lists; for
		// example, position 1 is "School" when "Home" was added first.
		firstlist first = start();
		tap(lists(first), position);
		return next(first, setwork.class);
	}

	private workintroductions openWork(setwork screen, int position) {
		tap(works(screen), position);
		return next(screen, workintroductions.class);
	}

	private List<String> storedWorks() throws Exception {
		List<String> names = new ArrayList<String>();
		for (WorkDO w : db.getAllworks()) {
			// Pairs of list id and work name let a single assert check which works remain and
			// which list each belongs to.
			names.add(w.getTableid() + ":" + w.getWork());
		}
		return names;
	}

	// ---- job 1: start ----

	@Test
	public void launcherOpensFirstlistWithTheStoredLists() {
		firstlist empty = start();
		assertEquals(0, lists(empty).getAdapter().getCount());
		assertEquals(context.getString(R.string.makeanew),
				((TextView) empty.findViewById(R.id.makeanew)).getText().toString());

		addList("Home");
		addList("School");
		// A second start after the rows are added shows the names in the order they were added.
		assertEquals(List.of("Home", "School"), shown(lists(start())));
	}

	// ---- jobs 2, 4, 5, 6: lists ----

	@Test
	public void addingAListStoresAndShowsIt() throws Exception {
		firstlist first = start();
		first.findViewById(R.id.makeanew).performClick();
		type("Home");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("Home"), shown(lists(first)));
		assertEquals("Home", db.getAlltables().get(0).getTabletype());
	}

	@Test
	public void deletingAListRemovesItAndItsWorksOnly() throws Exception {
		int home = addList("Home");
		int school = addList("School");
		addWork(home, "cook", null);
		addWork(school, "read", null);
		firstlist first = start();
		longPress(lists(first), 0);
		// In the long-press dialog, the positive button deletes and the negative button leads to
		// renaming, as the rename tests use it.
		press(DialogInterface.BUTTON_POSITIVE);

		// After a delete, firstlist is expected to start a fresh firstlist, and the list is read
		// from that new screen.
		assertEquals(List.of("School"), shown(lists(next(first, firstlist.class))));
		assertEquals(List.of(school + ":read"), storedWorks());
	}

	@Test
	public void renamingAListStoresAndShowsTheNewName() throws Exception {
		addList("Home");
		addList("School");
		firstlist first = start();
		longPress(lists(first), 1);
		press(DialogInterface.BUTTON_NEGATIVE);
		type("College");
		press(DialogInterface.BUTTON_POSITIVE);

		assertEquals(List.of("Home", "College"), shown(lists(first)));
		assertEquals("College", db.getAlltables().get(1).getTabletype());
	}

	@Test
	public void searchingListsShowsTheMatchesAndOpensTheOneTapped() {
		int home = addList("Home");
		int school = addList("School");
		addList("Homework");
		addWork(home, "cook", null);
		addWork(school, "read", null);
		firstlist first = start();
		shadowOf(first).clickMenuItem(R.id.search);
		// "choo" matches only "School", not "Home" or "Homework"; tapping position 0 then opens
		// School, so a tap position counts within the filtered list.
		type("choo");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("School"), shown(lists(first)));

		tap(lists(first), 0);
		assertEquals(List.of("read"), shown(works(next(first, setwork.class))));

		shadowOf(first).clickMenuItem(R.id.search);
		// An empty search term brings back every list in stored order.
		type("");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("Home", "School", "Homework"), shown(lists(first)));
	}

	// ---- jobs 3, 7, 8, 9, 10: works ----

	@Test
	public void openingAListShowsOnlyItsWorks() {
		int home = addList("Home");
		int school = addList("School");
		addWork(home, "cook", null);
		addWork(school, "read", null);
		addWork(school, "write", null);
		// Position 1 is "School", so only School's two works appear and Home's "cook" does not.
		assertEquals(List.of("read", "write"), shown(works(openList(1))));
	}

	@Test
	public void addingAWorkStoresItUnderTheOpenList() throws Exception {
		addList("Home");
		int school = addList("School");
		setwork screen = openList(1);
		screen.findViewById(R.id.makeanewwork).performClick();
		type("read");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("read"), shown(works(screen)));
		assertEquals(List.of(school + ":read"), storedWorks());
	}

	@Test
	public void deletingAWorkRemovesThatWorkAlone() throws Exception {
		int home = addList("Home");
		int school = addList("School");
		addWork(home, "cook", null);
		addWork(home, "wash", null);
		addWork(school, "read", null);
		setwork screen = openList(0);
		// work 1 goes; list 1's other work stays
		longPress(works(screen), 0);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("wash"), shown(works(next(screen, setwork.class))));
		assertEquals(List.of(home + ":wash", school + ":read"), storedWorks());

		// a work whose id is another list's id leaves that list's works alone
		screen = openList(0);
		// After the first delete the stored works are home:wash and school:read; deleting "wash"
		// must leave only school:read.
		longPress(works(screen), 0);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of(school + ":read"), storedWorks());
	}

	@Test
	public void renamingAWorkKeepsItsOtherFields() throws Exception {
		int home = addList("Home");
		// A stored date has the form year-month-day-hour-minute, and the work screen splits it
		// after the third dash: "1404-5-3" for the date and "9-5" for the time.
		addWork(home, "cook", "1404-5-3-9-5");
		setwork screen = openList(0);
		longPress(works(screen), 0);
		press(DialogInterface.BUTTON_NEGATIVE);
		type("bake");
		press(DialogInterface.BUTTON_POSITIVE);

		assertEquals(List.of("bake"), shown(works(screen)));
		WorkDO stored = db.getAllworks().get(0);
		assertEquals("bake", stored.getWork());
		assertEquals(home, stored.getTableid());
		assertEquals("type cook", stored.getWorktype());
		assertEquals("1404-5-3-9-5", stored.getDate());
		assertEquals("about cook", stored.getDescription());
	}

	@Test
	public void searchingWorksShowsTheOpenListsMatchesAndOpensTheOneTapped() {
		int home = addList("Home");
		int school = addList("School");
		addWork(home, "read a book", null);
		addWork(school, "read notes", null);
		addWork(school, "write", null);
		addWork(school, "proofread", null);
		setwork screen = openList(1);
		shadowOf(screen).clickMenuItem(R.id.search);
		type("read");
		press(DialogInterface.BUTTON_POSITIVE);
		// Matching finds "read" anywhere in a name ("proofread"), and Home's "read a book" is left
		// out because only the open list is searched.
		assertEquals(List.of("read notes", "proofread"), shown(works(screen)));

		// Position 1 of the filtered list is "proofread", so the work screen shows "type
		// proofread".
		workintroductions work = openWork(screen, 1);
		assertEquals("type proofread", ((EditText) work.findViewById(R.id.lessonwork)).getText().toString());
	}

	// ---- jobs 11, 12, 13: a work and its date ----

	@Test
	public void openingAWorkShowsItsFields() {
		addWork(addList("Home"), "cook", "1404-5-3-9-5");
		workintroductions work = openWork(openList(0), 0);
		assertEquals(List.of("type cook", "about cook", "1404-5-3", "9-5"), fields(work));
	}

	@Test
	public void editedWorkIsSavedAndShownOnReopening() throws Exception {
		addWork(addList("Home"), "cook", null);
		workintroductions work = openWork(openList(0), 0);
		((EditText) work.findViewById(R.id.lessonwork)).setText("kitchen");
		((EditText) work.findViewById(R.id.descriptionwork)).setText("soup for two");
		work.findViewById(R.id.dateworkpicker).performClick();
		IdeDateTime pickers = datePickers();
		// init sets the pickers directly, and OK reads their values back.
		pickers.init(1404, 2, 7);
		press(DialogInterface.BUTTON_POSITIVE);
		work.findViewById(R.id.timework).performClick();
		idle();
		TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
		clock.updateTime(18, 30);
		clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		shadowOf(work).clickMenuItem(R.id.save);
		// Saving finishes the work screen and starts setwork, which the next line builds.
		assertTrue(work.isFinishing());
		setwork back = next(work, setwork.class);
		assertEquals(List.of("cook"), shown(works(back)));
		WorkDO stored = db.getAllworks().get(0);
		assertEquals("kitchen", stored.getWorktype());
		assertEquals("soup for two", stored.getDescription());

		workintroductions again = openWork(back, 0);
		// A picked date is shown with " - " between its parts, while the time stays joined by a
		// plain dash.
		assertEquals(List.of("kitchen", "soup for two", "1404 - 2 - 7", "18-30"), fields(again));
	}

	@Test
	public void savingAnOpenedWorkKeepsItsStoredDate() throws Exception {
		addWork(addList("Home"), "cook", "1404-5-3-9-5");
		workintroductions work = openWork(openList(0), 0);
		((EditText) work.findViewById(R.id.descriptionwork)).setText("changed");
		shadowOf(work).clickMenuItem(R.id.save);
		// Saving without touching the date pickers leaves the stored date string as it was.
		assertEquals("1404-5-3-9-5", db.getAllworks().get(0).getDate());
		assertEquals("changed", db.getAllworks().get(0).getDescription());
	}

	@Test
	public void datePickerStartsTodayAndOnlyOkChangesTheDate() {
		addWork(addList("Home"), "cook", null);
		TextView date = (TextView) openWork(openList(0), 0).findViewById(R.id.dateworkpicker);
		SolarCalendar today = new SolarCalendar(new Date());
		String todayText = today.getYear() + " - " + today.getMonth() + " - " + today.getDay();
		assertEquals(todayText, date.getText().toString());

		date.performClick();
		ViewGroup pickers = datePickers();
		assertEquals(today.getYear(), ((NumberPicker) pickers.getChildAt(0)).getValue());
		assertEquals(today.getMonth(), ((NumberPicker) pickers.getChildAt(1)).getValue());
		assertEquals(today.getDay(), ((NumberPicker) pickers.getChildAt(2)).getValue());
		((NumberPicker) pickers.getChildAt(0)).setValue(1403);
		// Cancel discards the year of 1403 set on the picker, so the shown date stays today.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(todayText, date.getText().toString());

		date.performClick();
		IdeDateTime chosen = datePickers();
		assertEquals(today.getYear(), chosen.getYear());
		// init sets the month before the day, so the day range is widened to 30 for leap year 1403
		// before day 30 is set.
		chosen.init(1403, 12, 30);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("1403 - 12 - 30", date.getText().toString());

		date.performClick();
		chosen = datePickers();
		// Reopening the dialog starts from the last date accepted with OK, not from today.
		assertEquals(List.of(1403, 12, 30), List.of(chosen.getYear(), chosen.getMonth(), chosen.getDay()));
	}

	@Test
	public void solarDatesAndMonthLengths() {
		assertEquals(List.of(1403, 1, 1), solar(2024, Calendar.MARCH, 20));
		// March 20, 2025 falls on the last day of 1403, and day 30 is possible because 1403 is a
		// leap year.
		assertEquals(List.of(1403, 12, 30), solar(2025, Calendar.MARCH, 20));
		assertEquals(List.of(1405, 9, 21), solar(2026, Calendar.DECEMBER, 12));

		// the day picker's last day: 31 in months 1-6, 30 in 7-11, 30 or 29 in month 12
		IdeDateTime pickers = new IdeDateTime(context);
		// The day picker is the third child, since IdeDateTime adds year, month and day in that
		// order.
		NumberPicker days = (NumberPicker) pickers.getChildAt(2);
		// Month 12 uses (25 * year + 11) % 33: for 1403 this gives 35086 % 33 = 7, which is below
		// 8, so the last day is 30; for 1404 it gives 35111 % 33 = 32, so the last day is 29.
		int[][] lastDays = {{1404, 6, 31}, {1404, 7, 30}, {1404, 11, 30}, {1403, 12, 30}, {1404, 12, 29}};
		for (int[] last : lastDays) {
			pickers.init(last[0], last[1], 1);
			assertEquals(last[2], days.getMaxValue());
		}
	}

	private static List<Integer> solar(int year, int month, int day) {
		SolarCalendar c = new SolarCalendar(new GregorianCalendar(year, month, day).getTime());
		return List.of(c.getYear(), c.getMonth(), c.getDay());
	}

	// ---- jobs 14, 15: settings and help ----

	@Test
	public void settingsOpensADialogOfChoicesForEachOption() {
		firstlist first = start();
		shadowOf(first).clickMenuItem(R.id.action_settings);
		setting settings = next(first, setting.class);
		ListView options = (ListView) settings.findViewById(R.id.options);
		assertEquals(List.of("Design", "Sort", "Language"), shown(options));
		int[] titles = {R.string.designtitle, R.string.sorttitle, R.string.languagetitle};
		int[] choices = {R.array.tarh, R.array.tartib, R.array.zban};
		for (int i = 0; i < 3; i++) {
			tap(options, i);
			AlertDialog choice = dialog();
			// Each option opens a dialog whose title and choices come from that option's string
			// and string array.
			assertEquals(context.getString(titles[i]), shadowOf(choice).getTitle().toString());
			assertEquals(List.of(context.getResources().getStringArray(choices[i])),
					shown((ListView) shadowOf(choice).getView()));
			press(DialogInterface.BUTTON_POSITIVE);
		}
	}

	@Test
	public void eachScreenHasItsHelpAndItsSettings() {
		addWork(addList("Home"), "cook", null);
		firstlist first = start();
		setwork list = openList(0);
		// openList starts another firstlist, so first and the list screen's parent are separate
		// instances; each screen reports only the starts it made itself.
		workintroductions work = openWork(openList(0), 0);
		Activity[] screens = {first, list, work};
		Class<?>[] helps = {aboutus.class, setworkhelp.class, workintroductionshelp.class};
		int[] texts = {R.string.aboutustext, R.string.setworkhelptext, R.string.workintroductionshelptext};
		for (int i = 0; i < 3; i++) {
			shadowOf(screens[i]).clickMenuItem(R.id.action_settings);
			next(screens[i], setting.class);
			shadowOf(screens[i]).clickMenuItem(R.id.help);
			@SuppressWarnings("unchecked")
			Activity help = next(screens[i], (Class<Activity>) helps[i]);
			// The help text is expected to be the first child of the help screen's content view.
			TextView text = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(context.getString(texts[i]), text.getText().toString());
			shadowOf(help).clickMenuItem(R.id.action_settings);
			next(help, setting.class);
			// Opening settings from a help screen is expected to finish that help screen.
			assertTrue(help.isFinishing());
		}
	}
}
