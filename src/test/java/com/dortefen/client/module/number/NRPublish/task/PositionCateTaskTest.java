package com.dortefen.client.module.number.NRPublish.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortefen.client.module.number.LoopbackServer;
import com.dortefen.client.module.number.NRPublish.bean.cate.CheckCateVo;
import com.dortefen.client.module.number.publish.view.newcategory.bean.AllCateBean;
import com.dortefen.client.module.number.publish.view.newcategory.bean.NewCateItem;
import com.dortefen.client.module.number.publish.view.widgets.treeselect.TreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Picking a position category: the category list becomes a tree, a leaf is picked and the pick is
 * checked with the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionCateTaskTest {

    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void categoriesBecomeATreeAndThePickedLeafIsChecked() {
        server.reply("/allcate", "{\"code\":0,\"data\":{\"list\":["
                + "{\"cateId\":\"1\",\"cateName\":\"餐饮\",\"subCates\":["
                + "{\"cateId\":\"11\",\"cateName\":\"服务员\"},{\"cateId\":\"12\",\"cateName\":\"厨师\",\"subCates\":[]}]},"
                + "{\"cateId\":\"2\",\"cateName\":\"司机\"}]}}");
        server.reply("/multiPagePost/check/cate", "{\"code\":0,\"data\":{\"status\":0}}");

        NRAllCateTask allTask = new NRAllCateTask(server.url("/allcate"), null).companyId("c-3");
        allTask.setEncrypt(false);
        AllCateBean all = allTask.exe1().blockingFirst();
        assertEquals("c-3", server.lastForm().get("daizhaogongsiid"));
        TreeNode<NewCateItem> root = all.toTreeNode();
        assertNull(root.getData());
        assertEquals(2, root.getChildren().size());
        TreeNode<NewCateItem> food = root.getChildren().get(0);
        assertFalse(food.isLeaf());
        TreeNode<NewCateItem> cook = food.getChildren().get(1);
        assertTrue(cook.isLeaf());
        assertEquals("餐饮", cook.getParent().getData().getCateName());

        NRCheckCateTask check = new NRCheckCateTask(cook.getData().getCateId(), null, "");
        check.setEncrypt(false);
        CheckCateVo result = check.exec1().blockingFirst();
        assertEquals(Integer.valueOf(0), result.getStatus());
        Map<String, String> form = server.lastForm();
        assertEquals("12", form.get("cateId"));
        assertFalse(form.containsKey("daizhaogongsiid"));
        assertFalse(form.containsKey("cateIdentityId"));
    }
}
