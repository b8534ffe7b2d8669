package com.obvalix.jiqu.Utils;

import com.obvalix.jiqu.R;

/**
 * Server addresses. Urls is the server (setting server_url) and may be changed at run time; the
 * other addresses are built from it once. Page addresses ending in "?" take "itemId=..." next.
 */
public class HttpUtils {
    public static String Urls = MyApplication.getContextObject().getString(R.string.server_url);

    // Pages
    public static String detaill = Urls + "/app/interest/item/detail?";
    public static String detaill_v200 = Urls + "/app/interest/item/detail_v200?";
    public static String video = Urls + "/app/interest/item/video?";
    public static String shape = Urls + "/app/interest/item/share?";
    public static String shape_v200 = Urls + "/app/interest/item/share_v200?";
    public static String commend_V200 = Urls + "/app/interest/item/comment";
    public static String url_redirct = Urls + "/app/interest/redirect";
    public static String money = Urls + "/h5/money";
    public static String changjianwenti = Urls + "/h5/faq";
    public static String disciple = Urls + "/h5/disciple";
    public static String disciplelists = Urls + "/h5/disciple_list";
    public static String goldRecord = Urls + "/h5/gold_record";
    public static String Myisshe = Urls + "/h5/my_disciple";
    public static String MyThebinding = Urls + "/h5/invite";
    public static String VibMyThebinding = Urls + "/h5/invite_vib";
    public static String publicNotice = Urls + "/h5/notice";
    public static String sign_up = Urls + "/h5/sign_up";
    public static String teamWork = Urls + "/h5/team_work";
    public static String Yjfk = Urls + "/h5/feedback";
    public static String Yonghu = Urls + "/h5/agreement";

    // Requests (form POST, reply {code, msg, result})
    public static String auto = Urls + "/app/user/auto";
    public static String third = Urls + "/app/user/third";
    public static String phone = Urls + "/app/user/phone";
    public static String phone_verify = Urls + "/app/user/phone_verify";
    public static String binuser = Urls + "/app/user/bind_phone";
    public static String user = Urls + "/app/user/info";
    public static String logout = Urls + "/app/user/logout";
    public static String userconfig = Urls + "/app/user/config_get";
    public static String config = Urls + "/app/user/config";
    public static String account_bind = Urls + "/app/user/account_bind";
    public static String account_bind_check = Urls + "/app/user/account_bind_check";
    public static String select_v200 = Urls + "/app/channel/select_v200";
    public static String select = Urls + "/app/channel/select";
    public static String channelupdata = Urls + "/app/channel/update";
    public static String Selectvideo = Urls + "/app/channel/video";
    public static String list_V200 = Urls + "/app/item/list_v200";
    public static String videolist = Urls + "/app/item/video_list";
    public static String videolisttwo = Urls + "/app/item/video_list_two";
    public static String content_search = Urls + "/app/item/search";
    public static String Shield = Urls + "/app/item/shield";
    public static String list_position = Urls + "/app/ad/list_position";
    public static String bottomAdInfo = Urls + "/app/ad/bottom";
    public static String ImgPaee = Urls + "/app/ad/img_page";
    public static String get_itemId = Urls + "/app/item/get_item_id";
    public static String get_url = Urls + "/app/item/share_url";
    public static String third_url_share = Urls + "/app/item/third_url_share";
    public static String Like_check = Urls + "/app/item/like";
    public static String likeCheck = Urls + "/app/item/like_check";
    public static String check = Urls + "/app/item/collect_check";
    public static String vidoeCheck = Urls + "/app/item/collect";
    public static String collection = Urls + "/app/item/collection";
    public static String reportlist = Urls + "/app/report/list";
    public static String do_report = Urls + "/app/report/do";
    public static String duration_info = Urls + "/app/coin/duration_info";
    public static String reading = Urls + "/app/coin/reading";
    public static String watch = Urls + "/app/coin/watch";
    public static String add_coin = Urls + "/app/coin/add";
    public static String apply_coin = Urls + "/app/coin/apply";
    public static String Summary = Urls + "/app/coin/summary";
    public static String BalanceFlow = Urls + "/app/coin/balance_flow";
    public static String Goldelist = Urls + "/app/coin/gold_list";
    public static String exchange_info = Urls + "/app/coin/exchange_info";
    public static String show_sign = Urls + "/app/coin/show_sign";
    public static String sign_in = Urls + "/app/coin/sign_in";
    public static String make_monkey = Urls + "/app/coin/tasks";
    public static String Box_time = Urls + "/app/box/time";
    public static String Treasure_box = Urls + "/app/box/open";
    public static String createRedBags = Urls + "/app/redbag/create";
    public static String getRedBagsCount = Urls + "/app/redbag/count";
    public static String share = Urls + "/app/share/record";
    public static String new_msg = Urls + "/app/message/new";
    public static String getMessageList = Urls + "/app/message/list";
    public static String notice = Urls + "/app/message/notice";
    public static String Refered = Urls + "/app/invite/refered";
    public static String Invite = Urls + "/app/invite/do";
    public static String Invite_code = Urls + "/app/invite/code";
    public static String get_Apply_flow = Urls + "/app/withdraw/flow";
    public static String getplay = Urls + "/app/withdraw/pay_type";
    public static String apply_count = Urls + "/app/withdraw/amounts";
    public static String one_apply = Urls + "/app/withdraw/one_apply";
    public static String withdrawApply = Urls + "/app/withdraw/apply";
    public static String Recordlist = Urls + "/app/withdraw/records";
    public static String splash = Urls + "/app/config/splash";
    public static String version = Urls + "/app/config/version";
}
