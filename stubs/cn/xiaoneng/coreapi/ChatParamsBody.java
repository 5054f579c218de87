/*
 * Stand-in for Xiaoneng's chat parameters (cn.xiaoneng.coreapi.ChatParamsBody): the page the chat
 * starts from, the agent and the goods being asked about.
 */
package cn.xiaoneng.coreapi;

public class ChatParamsBody {

    public String startPageTitle;
    public String startPageUrl;
    /** Which agent to chat with. */
    public String kfuid;
    /** How a link in the chat opens. */
    public int clickurltoshow_type;
    public ItemParamsBody itemparams = new ItemParamsBody();
}
