/*
 * Pins the exact messages these input checks return, where an empty string means the input passes,
 * and the order in which the pay-order check reports missing fields. The static checks are called
 * directly, without starting the app.
 */
package com.seltemex.layout.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seltemex.layout.bean.PayOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The input rules of the login, register, phone, real-name and password dialogs, and of a game's pay order. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkUtilsTest {

    @Test
    public void accountAndPasswordMessages() {
        // Each failing case breaks one rule: "ab12" is too short at 4 characters, while the
        // 8-character mixed string has a valid length and fails on its Chinese characters.
        assertEquals("请输入账号", NetworkUtils.checkAccount(""));
        assertEquals("账号为6-20位字母、数字或下划线", NetworkUtils.checkAccount("ab12"));
        assertEquals("账号为6-20位字母、数字或下划线", NetworkUtils.checkAccount("张三abc123"));
        assertEquals("", NetworkUtils.checkAccount("he_222242"));
        // An 11-digit phone number is also accepted as an account.
        assertEquals("", NetworkUtils.checkAccount("13800000000"));

        assertEquals("请输入密码", NetworkUtils.checkPassword(""));
        // "12345" has 5 characters, one under the minimum; the next case has a valid length but
        // contains a space.
        assertEquals("密码为6-20位字符，不能包含空格", NetworkUtils.checkPassword("12345"));
        assertEquals("密码为6-20位字符，不能包含空格", NetworkUtils.checkPassword("secret 123"));
        assertEquals("", NetworkUtils.checkPassword("secret123"));

        // Unlike the other checks, this one returns null, not an empty string, when the two
        // entries match.
        assertEquals("两次输入的新密码不一致", CheckUtil.checkNewPassword("secret123", "secret124"));
        assertNull(CheckUtil.checkNewPassword("secret123", "secret123"));
    }

    @Test
    public void codePhoneNameAndIdCardRules() {
        assertEquals("请输入验证码", NetworkUtils.checkCode(""));
        assertEquals("验证码格式有误", NetworkUtils.checkCode("12a456"));
        assertEquals("", NetworkUtils.checkCode("123456"));

        // An 11-digit number starting with 1 passes; one digit fewer, or a leading 2, fails.
        assertTrue(NetworkUtils.isPhoneNumber("13800000000"));
        assertFalse(NetworkUtils.isPhoneNumber("1380000000"));
        assertFalse(NetworkUtils.isPhoneNumber("23800000000"));

        assertTrue(NetworkUtils.isValidName("张三"));
        assertFalse(NetworkUtils.isValidName("Zhang San"));

        // An 18-character number ending in X passes; a 16-character one fails.
        assertTrue(NetworkUtils.isValidIdCard("11010119900307451X"));
        assertFalse(NetworkUtils.isValidIdCard("1101011990030745"));
    }

    @Test
    public void payOrderMessages() {
        // Each step fills only the field just reported, so the next message shows the check that
        // follows: order number, amount above 0, product name, server, then role.
        assertEquals("订单信息不能为空", NetworkUtils.checkPayOrderInfo(null));
        PayOrderInfo order = new PayOrderInfo();
        assertEquals("订单号不能为空", NetworkUtils.checkPayOrderInfo(order));
        order.setOrder("order1");
        assertEquals("支付金额必须大于0", NetworkUtils.checkPayOrderInfo(order));
        order.setAmount(6);
        assertEquals("商品名称不能为空", NetworkUtils.checkPayOrderInfo(order));
        order.setProductName("元宝");
        assertEquals("区服信息不能为空", NetworkUtils.checkPayOrderInfo(order));
        order.setServerNum("s1");
        order.setServerName("s1");
        assertEquals("角色信息不能为空", NetworkUtils.checkPayOrderInfo(order));
        order.setPlayerId("r1");
        order.setPlayerName("roleA");
        assertEquals("", NetworkUtils.checkPayOrderInfo(order));
    }
}
