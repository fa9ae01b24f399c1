/*
 * Builds activities straight through Robolectric and checks what each does, using a fresh user and
 * the server replacement behind AppTestBase. A favourite saved through CarsApi must appear in the
 * collect list. The car-type grid must fill with four entries. A mismatched password pair must be
 * refused with a toast. The nickname screen must return the edited name as its result.
 */
package com.melladex.shuaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.melladex.shuaiche.activity.MoreActivity;
import com.melladex.shuaiche.activity.account.car.CollectListActivity;
import com.melladex.shuaiche.activity.account.register.RegisterNickNameActivity;
import com.melladex.shuaiche.activity.account.register.RegisterPWDActivity;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.widget.MyTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens that no code starts: declared in the manifest, they open and do what their code does. */
public class OrphanScreensTest extends AppTestBase {

	/**
	 * setup takes the activity through create, start and resume; idle then lets posted work run
	 * before the caller looks at the screen.
	 */
	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	@Test
	public void screensNothingStartsOpenAndWork() throws Exception {
		UserBean u = newUser();
		Replies r = new Replies();
		CarsApi.Collection(r, RuntimeEnvironment.getApplication(), u.getId() + "", "2", URLS.SHOP_COLLECTION_SAVE);
		// Awaiting the reply first makes sure the favourite is stored before the collect list is
		// opened.
		r.await(8183);
		final CollectListActivity collect = open(CollectListActivity.class, null);
		waitFor(() -> texts(collect.getWindow().getDecorView()).contains("羊城配件行"));

		final TabOfCarTypeActivity carTypes = open(TabOfCarTypeActivity.class, null);
		waitFor(() -> ((GridView) carTypes.findViewById(R.id.gv_cattype_img)).getCount() == 4);

		MoreActivity more = open(MoreActivity.class, null);
		assertTrue(texts(more.getWindow().getDecorView()).contains("更多"));

		// The phone extra comes from the freshly made user; the two fields set below differ, so
		// the next button has to stop with a toast.
		RegisterPWDActivity pwd = open(RegisterPWDActivity.class, new Intent().putExtra("phone", u.getPhone()));
		((EditText) pwd.findViewById(R.id.et_pwd)).setText("123456");
		((EditText) pwd.findViewById(R.id.et_pwd_again)).setText("654321");
		pwd.findViewById(R.id.btn_xiayibu).performClick();
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

		RegisterNickNameActivity nick = open(RegisterNickNameActivity.class,
				new Intent().putExtra("type", 1).putExtra("nick_name", "老赵"));
		assertEquals("老赵", ((EditText) nick.findViewById(R.id.et_nick_name)).getText().toString());
		((EditText) nick.findViewById(R.id.et_nick_name)).setText("小赵");
		((MyTitleView) nick.findViewById(R.id.top_title)).iv_right.performClick();
		assertEquals(1, shadowOf(nick).getResultCode());
		assertEquals("小赵", shadowOf(nick).getResultIntent().getStringExtra("nickname"));
	}
}
