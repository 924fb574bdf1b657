/*
 * Shows one order's details. setData fills the bound text views with the load time, both
 * addresses, the distance, a vehicle summary, a goods summary and the price, and it keeps the
 * bean. Tapping the xianlu view lists which of three map apps are installed, checked by package
 * name. Picking one opens that app with a route URI to the unload address and coordinates. setData
 * must run after the views are bound, since it writes to them directly, and before any tap, since
 * onClick reads the kept bean.
 */
package come.best.my.wawa.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.FaHuoBean;
import come.best.my.wawa.bean.BaoZhuangTypeBean;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class FaHuoOrderDetailFragment extends BaseFragment {
    public static FaHuoOrderDetailFragment newInstance() {
        return new FaHuoOrderDetailFragment();
    }

    @BindView(R.id.time)
    MyTextView time;
    @BindView(R.id.dizhi)
    MyTextView dizhi;
    @BindView(R.id.desc)
    MyTextView desc;
    @BindView(R.id.dizhi1)
    MyTextView dizhi1;
    @BindView(R.id.desc1)
    MyTextView desc1;
    @BindView(R.id.licheng)
    MyTextView licheng;
    @BindView(R.id.chetype)
    MyTextView chetype;
    @BindView(R.id.huowu)
    MyTextView huowu;
    @BindView(R.id.price)
    MyTextView price;
    /**
     * Set by setData; onClick reads the unload address, latitude and longitude from it.
     */
    FaHuoBean alldata;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        super.initData();
    }

    public void setData(FaHuoBean data) {
        alldata = data;
        time.setText(AllUtils.settimeNYRSFNM(data.getCreatetime()) + " 后装货");

        dizhi.setText(data.getSend_address());
        desc.setText(data.getSend_city() + " " + data.getSend_district());

        dizhi1.setText(data.getUnload_address());
        desc1.setText(data.getUnload_city() + " " + data.getUnload_district());

        // The distance is shown as given with "km" appended, e.g. "12.5" shows "12.5km".
        licheng.setText(data.getDistance() + "km");
        // Each length name gets "米~" appended, so names "4.2" and "6.8" build "4.2米~6.8米~", which
        // is shown as "4.2米~6.8米" once the last "~" is cut.
        String chang = "";
        int len = data.getLength().size();
        for (int i = 0; i < len; i++) {
            BaoZhuangTypeBean bean = data.getLength().get(i);
            chang = chang + bean.getName() + "米~";
        }
        // Type names are joined the same way but with "~" alone, e.g. "A" and "B" build "A~B~".
        String type = "";
        int type1 = data.getType().size();
        for (int i = 0; i < type1; i++) {
            BaoZhuangTypeBean bean = data.getType().get(i);
            type = type + bean.getName() + "~";
        }
        // The trailing "~" is cut only when the built string is not empty, as an empty length or
        // type list gives "".
        chetype.setText(data.getUses().getName() + "|" + (chang.isEmpty() ? "" : chang.substring(0, chang.length() - 1)) + "|" + (type.isEmpty() ? "" : type.substring(0, type.length() - 1)));
        // Weight and volume show only when present and above zero. Weight "10" with volume "30"
        // gives "10吨~30方", weight "0" with volume "30" gives "30方", and neither gives "". A value
        // that is not a number makes Double.parseDouble throw NumberFormatException.
        String dunfang = "";
        if (!TextUtils.isEmpty(data.getWeight_min()) && Double.parseDouble(data.getWeight_min()) > 0) {
            if (!TextUtils.isEmpty(data.getVolume_min()) && Double.parseDouble(data.getVolume_min()) > 0) {
                dunfang = data.getWeight_min() + "吨~" + data.getVolume_min() + "方";
            } else {
                dunfang = data.getWeight_min() + "吨";
            }
        } else if (!TextUtils.isEmpty(data.getVolume_min()) && Double.parseDouble(data.getVolume_min()) > 0) {
            dunfang = data.getVolume_min() + "方";
        }
        // The three parts are always joined by single spaces, so an empty dunfang leaves two
        // spaces between the goods name and the package name.
        huowu.setText(data.getName().getName() + " " + dunfang + " " + data.getPackages().getName());
        // A missing price, or one that parses to zero such as "0.00", shows 面议 instead of an
        // amount.
        if (!TextUtils.isEmpty(data.getPrice()) && Double.parseDouble(data.getPrice()) != 0) {
            price.setText(data.getPrice() + "元");
        } else {
            price.setText("面议");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fahuoorderdetail_fragment;
    }

    @OnClick({R.id.xianlu})
    public void onClick(View view) {
        if (view.getId() == R.id.xianlu) {
            // These checks only set which entries exist; the menu order comes from the adds below:
            // com.tencent.map first, then com.baidu.BaiduMap, then com.autonavi.minimap.
            boolean baiduMap = AllUtils.isInstallApk(getActivity(), "com.baidu.BaiduMap");
            boolean gaodeMap = AllUtils.isInstallApk(getActivity(), "com.autonavi.minimap");
            boolean tengxunMap = AllUtils.isInstallApk(getActivity(), "com.tencent.map");
            List<String> showItems = new ArrayList<>();
            if (tengxunMap) {
                showItems.add("腾讯地图");
            }
            if (baiduMap) {
                showItems.add("百度地图");
            }
            if (gaodeMap) {
                showItems.add("高德地图");
            }
            int len = showItems.size();
            String[] strings = showItems.toArray(new String[len]);
            // With none of the three installed, a toast takes the place of the menu and nothing is
            // opened.
            if(strings.length==0){
                ToastUtil.initToast("请下载地图软件");
                return;
            }
            // Read once here and captured by the listener; the values go into the URIs exactly as
            // stored.
            String location = alldata.getUnload_address();
            String lat = alldata.getUnload_latitude();
            String lon = alldata.getUnload_longitude();
            new XPopup.Builder(getActivity())
                    .isDestroyOnDismiss(true)
                    .asBottomList("请选择导航地图", strings, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // The choice is matched by its label, so these strings must stay
                            // identical to the ones added to showItems.
                            if (text.equals("百度地图")) {

                                Intent intent = new Intent();
                                // The destination carries both the address name and "lat,lon",
                                // with driving mode and coordinate type fixed in the query.
                                intent.setData(Uri.parse("baidumap://map/direction?" +
                                        "destination=name:" + location + "|" + "latlng:" + lat + "," + lon +
                                        "&coord_type=bd09ll&mode=driving&src=com.example.mapnavclient"));
                                startActivity(intent); //启动调用

                            } else if (text.equals("高德地图")) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.addCategory("android.intent.category.DEFAULT");
                                // dlat and dlon take the unload coordinates and dname the unload
                                // address.
                                Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=DemoNavApp&dlat=" + lat + "&dlon=" + lon + "&dname=" + location + "&dev=0&t=0");
                                intent.setData(uri);
                                startActivity(intent);
                            } else if (text.equals("腾讯地图")) {
                                // tocoord takes the same "lat,lon" pair and to takes the address
                                // for a driving route.
                                Uri mUri = Uri.parse("qqmap://map/routeplan?type=drive" +
                                        "&to=" + location + "&tocoord=" + lat + "," + lon + "&referer={SampleApp}");

                                Intent intent = new Intent();
                                intent.setData(mUri);
                                startActivity(intent);
                            }

                        }
                    })
                    .show();

        }
    }
}
