// Stand-in for the platform SDK's order: it holds what the game sets and shows it in toString.
package huchi.yd.platform.common;

public class HuChiPayInfo {
    public float amount;
    private String userId, goodsId, goodsName, gameTradeNo, serverId, serverName, roleId, roleName;
    private int roleLevel, exchangeRate;
    private boolean firstCharge;

    public void setUserId(String userId) { this.userId = userId; }
    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public void setGameTradeNo(String gameTradeNo) { this.gameTradeNo = gameTradeNo; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setExchangeRate(int exchangeRate) { this.exchangeRate = exchangeRate; }
    public void setFirstCharge(boolean firstCharge) { this.firstCharge = firstCharge; }

    @Override
    public String toString() {
        return "userId=" + userId + " goodsId=" + goodsId + " goodsName=" + goodsName + " amount=" + amount
                + " gameTradeNo=" + gameTradeNo + " serverId=" + serverId + " serverName=" + serverName
                + " roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel
                + " exchangeRate=" + exchangeRate + " firstCharge=" + firstCharge;
    }
}
