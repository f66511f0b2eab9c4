/*
 * Mutable holder for one cellular reading. It stores the operator and network name and code
 * strings, plus the location area code and cell id. Each value is a public field with a plain
 * getter and setter.
 */
package sdk.core.device.cell;

/***
 * 移动基站信息类
 * 
 *
 */
public class CellularInfo {
	public String operatorName;	//运营商名称代码
	public String operatorCode;	//运营商代码
	public String networkName;		//网络类型名称代码
	public String networkCode;	    //网络类型代码
	/**
	 * Stays 0 when no value was set, as cellId does.
	 */
	public int lac = 0;
	public int cellId = 0;

	public int getLac() {
		return lac;
	}

	public int getCellId() {
		return cellId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public String getNetworkCode() {
		return networkCode;
	}

	public String getNetworkName() {
		return networkName;
	}

	public void setLac(int lac) {
		this.lac = lac;
	}

	public void setCellId(int cellId) {
		this.cellId = cellId;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
	}

	public void setNetworkCode(String networkCode) {
		this.networkCode = networkCode;
	}

	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}
}
