/*
 * Models a product detail result: a DataBean with identifiers, names, price texts, order limits,
 * flags, delivery details and nested address, shop, service rule and SKU data, plus a top-level
 * permission flag and ip string beside it. Every accessor only stores or returns its field;
 * nothing validates, converts or relates values, so prices stay text and order limits are never
 * checked against each other. Unset fields keep Java defaults: null for String, List and nested
 * beans, 0 for int, false for boolean. The nested types are static, so each can be created without
 * an enclosing instance.
 */
package com.zalbelia.retrofit_http_library.models.goods;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class NewGoodsBaseDetailResult extends BaseHttpResult {
	private DataBean data;
	/**
	 * Sits beside data rather than inside it, so it is read from the result itself; false when
	 * never set.
	 */
	private boolean permission;
	/**
	 * Kept as a plain string; no parsing or format check happens here.
	 */
	private String ip;
	
	/**
	 * Returns null until setData runs, so getData().getX() chains need a null check.
	 */
	public DataBean getData() {
		return data;
	}
	
	public void setData( DataBean data ) {
		this.data = data;
	}
	
	/**
	 * Primitive getter, so a missing value and an explicit false both return false.
	 */
	public boolean isPermission() {
		return permission;
	}
	
	public void setPermission( boolean permission ) {
		this.permission = permission;
	}
	
	public String getIp() {
		return ip;
	}
	
	public void setIp( String ip ) {
		this.ip = ip;
	}
	
	/**
	 * Static nested, unlike ComputerInfoResult.Data, so new DataBean() works without a
	 * NewGoodsBaseDetailResult instance.
	 */
	public static class DataBean {
		/**
		 * goodsId and productId are both Strings and nothing here ties them together;
		 * SkuPropertyListBean also carries a ProductId of its own.
		 */
		private String goodsId;         // 商品ID
		private String productId;       // sku ID
		private String activityTextTag;
		private String productName;
		private String productTitle;
		/**
		 * Primitive, so an unset browse reads false.
		 */
		private boolean browse; // 是否已浏览
		private int shopId;
		private String shopName;
		private String serviceId;
		private String detail;
		private String serverInfo;
		private String packunit;
		/**
		 * orderMinCount and orderMaxCount are independent ints; nothing here keeps the minimum at
		 * or below the maximum, and both are 0 when unset, so a caller limiting quantity must
		 * handle a 0 maximum itself.
		 */
		private int orderMinCount;
		private int orderMaxCount;
		/**
		 * saveCount and heBiCount are text, not numbers, so any arithmetic needs the caller to
		 * parse them first.
		 */
		private String saveCount;       // 节约数量
		private String heBiCount;       // 赫币赠送量
		/**
		 * All price fields from here through price are Strings, so they keep whatever formatting
		 * they were given; comparing or summing them needs parsing, and any of them may be null.
		 */
		private String priceMobile;     // 客户价格
		private String priceMarketmobile;   // 市场价格
		private String priceAgentMobile;    // 经办人价格
		private String pricePromotionMobile;    //优惠价格
		private String pricePromotionMobileAgent; // 优惠价格经办
		private String priceJicaiMobile;
		/**
		 * realDiscount is text as well; no method here derives it from the prices above.
		 */
		private String realDiscount;
		private String price;         // 商城价
		/**
		 * inqueryCount and productEvaluateCount are ints defaulting to 0, so an unset count and a
		 * real zero look the same.
		 */
		private int inqueryCount;
		private int productEvaluateCount;   // 评论数
		/**
		 * deliverDate is free text; it is not parsed into a date type here.
		 */
		private String deliverDate;
		/**
		 * distributionArea here and in DeliveryTimeResult.Data are separate fields; setting one
		 * does not change the other.
		 */
		private boolean distributionArea;   // 是否配送区域
		/**
		 * Null until set, so callers check it before reading the province, city or area.
		 */
		private UserAddressInfoBean userAddressInfo;
		/**
		 * promotionType is a String and promotionId below is an int, while ComputerInfoResult.Data
		 * keeps both as Strings.
		 */
		private String promotionType;
		private boolean neiCai;     // 内采商品
		private int count;
		/**
		 * miaoSha, jicai and productUnable, like neiCai above, are primitive booleans, so an unset
		 * flag reads false exactly as an explicit false does.
		 */
		private boolean miaoSha;
		private boolean jicai;  //集采商品
		private boolean productUnable;  //是否不可购买
		/**
		 * Holds the same ten fields as ComputerInfoResult.Data without its four promotion fields;
		 * the two types are unrelated, so values must be copied field by field to move between
		 * them.
		 */
		private ComputerInfoVOBean computerInfoVO;
		private int promotionId;
		private boolean sales;
		/**
		 * freightInfo also exists in DeliveryTimeResult.Data; this bean keeps its own copy, so
		 * values from the two results are not kept in step.
		 */
		private String freightInfo; // 配送费
		/**
		 * The field and accessor names spell productImgage as written; renaming them changes the
		 * getter callers use.
		 */
		private List<String> productImgage;
		/**
		 * All four lists are stored by reference as given and may be null, so callers guard before
		 * iterating; an empty list and a null list are different values here.
		 */
		private List<ServerRuleBean> serverRule;
		private List<SkuPropertyListBean> skuPropertyList;
		private List<SkuShowListBean> skuShowList;
		
		public String getGoodsId() {
			return goodsId;
		}
		
		public void setGoodsId( String goodsId ) {
			this.goodsId = goodsId;
		}
		
		public String getProductId() {
			return productId;
		}
		
		public void setProductId( String productId ) {
			this.productId = productId;
		}
		
		public String getActivityTextTag() {
			return activityTextTag;
		}
		
		public void setActivityTextTag( String activityTextTag ) {
			this.activityTextTag = activityTextTag;
		}
		
		public String getProductName() {
			return productName;
		}
		
		public void setProductName( String productName ) {
			this.productName = productName;
		}
		
		public String getProductTitle() {
			return productTitle;
		}
		
		public void setProductTitle( String productTitle ) {
			this.productTitle = productTitle;
		}
		
		public boolean isBrowse() {
			return browse;
		}
		
		public void setBrowse( boolean browse ) {
			this.browse = browse;
		}
		
		public int getShopId() {
			return shopId;
		}
		
		public void setShopId( int shopId ) {
			this.shopId = shopId;
		}
		
		public String getShopName() {
			return shopName;
		}
		
		public void setShopName( String shopName ) {
			this.shopName = shopName;
		}
		
		public String getServiceId() {
			return serviceId;
		}
		
		public void setServiceId( String serviceId ) {
			this.serviceId = serviceId;
		}
		
		public String getDetail() {
			return detail;
		}
		
		public void setDetail( String detail ) {
			this.detail = detail;
		}
		
		public String getServerInfo() {
			return serverInfo;
		}
		
		public void setServerInfo( String serverInfo ) {
			this.serverInfo = serverInfo;
		}
		
		public String getPackunit() {
			return packunit;
		}
		
		public void setPackunit( String packunit ) {
			this.packunit = packunit;
		}
		
		public int getOrderMinCount() {
			return orderMinCount;
		}
		
		public void setOrderMinCount( int orderMinCount ) {
			this.orderMinCount = orderMinCount;
		}
		
		public int getOrderMaxCount() {
			return orderMaxCount;
		}
		
		public void setOrderMaxCount( int orderMaxCount ) {
			this.orderMaxCount = orderMaxCount;
		}
		
		public String getSaveCount() {
			return saveCount;
		}
		
		public void setSaveCount( String saveCount ) {
			this.saveCount = saveCount;
		}
		
		public String getHeBiCount() {
			return heBiCount;
		}
		
		public void setHeBiCount( String heBiCount ) {
			this.heBiCount = heBiCount;
		}
		
		public String getPriceMobile() {
			return priceMobile;
		}
		
		public void setPriceMobile( String priceMobile ) {
			this.priceMobile = priceMobile;
		}
		
		public String getPriceMarketmobile() {
			return priceMarketmobile;
		}
		
		public void setPriceMarketmobile( String priceMarketmobile ) {
			this.priceMarketmobile = priceMarketmobile;
		}
		
		public String getPriceAgentMobile() {
			return priceAgentMobile;
		}
		
		public void setPriceAgentMobile( String priceAgentMobile ) {
			this.priceAgentMobile = priceAgentMobile;
		}
		
		public String getPricePromotionMobile() {
			return pricePromotionMobile;
		}
		
		public void setPricePromotionMobile( String pricePromotionMobile ) {
			this.pricePromotionMobile = pricePromotionMobile;
		}
		
		public String getPricePromotionMobileAgent() {
			return pricePromotionMobileAgent;
		}
		
		public void setPricePromotionMobileAgent( String pricePromotionMobileAgent ) {
			this.pricePromotionMobileAgent = pricePromotionMobileAgent;
		}
		
		public String getPriceJicaiMobile() {
			return priceJicaiMobile;
		}
		
		public void setPriceJicaiMobile( String priceJicaiMobile ) {
			this.priceJicaiMobile = priceJicaiMobile;
		}
		
		public String getRealDiscount() {
			return realDiscount;
		}
		
		public void setRealDiscount( String realDiscount ) {
			this.realDiscount = realDiscount;
		}
		
		public String getPrice() {
			return price;
		}
		
		public void setPrice( String price ) {
			this.price = price;
		}
		
		public int getInqueryCount() {
			return inqueryCount;
		}
		
		public void setInqueryCount( int inqueryCount ) {
			this.inqueryCount = inqueryCount;
		}
		
		public int getProductEvaluateCount() {
			return productEvaluateCount;
		}
		
		public void setProductEvaluateCount( int productEvaluateCount ) {
			this.productEvaluateCount = productEvaluateCount;
		}
		
		public String getDeliverDate() {
			return deliverDate;
		}
		
		public void setDeliverDate( String deliverDate ) {
			this.deliverDate = deliverDate;
		}
		
		public boolean isDistributionArea() {
			return distributionArea;
		}
		
		public void setDistributionArea( boolean distributionArea ) {
			this.distributionArea = distributionArea;
		}
		
		public UserAddressInfoBean getUserAddressInfo() {
			return userAddressInfo;
		}
		
		public void setUserAddressInfo( UserAddressInfoBean userAddressInfo ) {
			this.userAddressInfo = userAddressInfo;
		}
		
		public String getPromotionType() {
			return promotionType;
		}
		
		public void setPromotionType( String promotionType ) {
			this.promotionType = promotionType;
		}
		
		public boolean isNeiCai() {
			return neiCai;
		}
		
		public void setNeiCai( boolean neiCai ) {
			this.neiCai = neiCai;
		}
		
		public int getCount() {
			return count;
		}
		
		public void setCount( int count ) {
			this.count = count;
		}
		
		public boolean isMiaoSha() {
			return miaoSha;
		}
		
		public void setMiaoSha( boolean miaoSha ) {
			this.miaoSha = miaoSha;
		}
		
		public boolean isJicai() {
			return jicai;
		}
		
		public void setJicai( boolean jicai ) {
			this.jicai = jicai;
		}
		
		public boolean isProductUnable() {
			return productUnable;
		}
		
		public void setProductUnable( boolean productUnable ) {
			this.productUnable = productUnable;
		}
		
		public ComputerInfoVOBean getComputerInfoVO() {
			return computerInfoVO;
		}
		
		public void setComputerInfoVO( ComputerInfoVOBean computerInfoVO ) {
			this.computerInfoVO = computerInfoVO;
		}
		
		public int getPromotionId() {
			return promotionId;
		}
		
		public void setPromotionId( int promotionId ) {
			this.promotionId = promotionId;
		}
		
		public boolean isSales() {
			return sales;
		}
		
		public void setSales( boolean sales ) {
			this.sales = sales;
		}
		
		public String getFreightInfo() {
			return freightInfo;
		}
		
		public void setFreightInfo( String freightInfo ) {
			this.freightInfo = freightInfo;
		}
		
		/**
		 * Returns the same list object that was set, so changes made to it show through this bean.
		 */
		public List<String> getProductImgage() {
			return productImgage;
		}
		
		public void setProductImgage( List<String> productImgage ) {
			this.productImgage = productImgage;
		}
		
		public List<ServerRuleBean> getServerRule() {
			return serverRule;
		}
		
		public void setServerRule( List<ServerRuleBean> serverRule ) {
			this.serverRule = serverRule;
		}
		
		public List<SkuPropertyListBean> getSkuPropertyList() {
			return skuPropertyList;
		}
		
		public void setSkuPropertyList( List<SkuPropertyListBean> skuPropertyList ) {
			this.skuPropertyList = skuPropertyList;
		}
		
		public List<SkuShowListBean> getSkuShowList() {
			return skuShowList;
		}
		
		public void setSkuShowList( List<SkuShowListBean> skuShowList ) {
			this.skuShowList = skuShowList;
		}
		
		/**
		 * Holds province, city and area ids with their names; the ids are ints defaulting to 0,
		 * and nothing here checks that an id matches its name.
		 */
		public static class UserAddressInfoBean {
			private int areaId;
			private int provinceId;
			private String provinceName;
			private int cityId;
			private String cityName;
			private String areaName;
			/**
			 * promptMessage also appears in DeliveryTimeResult.Data; the two are separate fields
			 * with no link in this code.
			 */
			private String promptMessage;
			
			public int getProvinceId() {
				return provinceId;
			}
			
			public void setProvinceId( int provinceId ) {
				this.provinceId = provinceId;
			}
			
			public String getProvinceName() {
				return provinceName;
			}
			
			public void setProvinceName( String provinceName ) {
				this.provinceName = provinceName;
			}
			
			public int getCityId() {
				return cityId;
			}
			
			public void setCityId( int cityId ) {
				this.cityId = cityId;
			}
			
			public String getCityName() {
				return cityName;
			}
			
			public void setCityName( String cityName ) {
				this.cityName = cityName;
			}
			
			public int getAreaId() {
				return areaId;
			}
			
			public void setAreaId( int areaId ) {
				this.areaId = areaId;
			}
			
			public String getPromptMessage() {
				return promptMessage;
			}
			
			public void setPromptMessage( String promptMessage ) {
				this.promptMessage = promptMessage;
			}
			
			public String getAreaName() {
				return areaName;
			}
			
			public void setAreaName( String areaName ) {
				this.areaName = areaName;
			}
		}
		
		
		/**
		 * Its ten fields and accessors mirror the first ten of ComputerInfoResult.Data; a change
		 * to one class does not carry over to the other.
		 */
		public static class ComputerInfoVOBean {
			private String computeUrl;
			private String computeName;
			private String shopName;
			private String serviceAccount;
			private String redPacketUrl;
			private int shopId;
			private int productEvaluateCount;
			private boolean inPromotion;
			private String bannerUrl;
			private String activityTextTag;
			
			public String getComputeUrl() {
				return computeUrl;
			}
			
			public void setComputeUrl( String computeUrl ) {
				this.computeUrl = computeUrl;
			}
			
			public String getComputeName() {
				return computeName;
			}
			
			public void setComputeName( String computeName ) {
				this.computeName = computeName;
			}
			
			public String getShopName() {
				return shopName;
			}
			
			public void setShopName( String shopName ) {
				this.shopName = shopName;
			}
			
			public int getShopId() {
				return shopId;
			}
			
			public void setShopId( int shopId ) {
				this.shopId = shopId;
			}
			
			public String getServiceAccount() {
				return serviceAccount;
			}
			
			public void setServiceAccount( String serviceAccount ) {
				this.serviceAccount = serviceAccount;
			}
			
			public boolean isInPromotion() {
				return inPromotion;
			}
			
			public void setInPromotion( boolean inPromotion ) {
				this.inPromotion = inPromotion;
			}
			
			public String getBannerUrl() {
				return bannerUrl;
			}
			
			public void setBannerUrl( String bannerUrl ) {
				this.bannerUrl = bannerUrl;
			}
			
			public int getProductEvaluateCount() {
				return productEvaluateCount;
			}
			
			public void setProductEvaluateCount( int productEvaluateCount ) {
				this.productEvaluateCount = productEvaluateCount;
			}
			
			public String getRedPacketUrl() {
				return redPacketUrl;
			}
			
			public void setRedPacketUrl( String redPacketUrl ) {
				this.redPacketUrl = redPacketUrl;
			}
			
			public String getActivityTextTag() {
				return activityTextTag;
			}
			
			public void setActivityTextTag( String activityTextTag ) {
				this.activityTextTag = activityTextTag;
			}
		}
		
		/**
		 * One service rule entry: a tag url, a title and a description, each kept as text.
		 */
		public static class ServerRuleBean {
			private String tagUrl;
			private String title;
			private String describe;
			
			public String getTagUrl() {
				return tagUrl;
			}
			
			public void setTagUrl( String tagUrl ) {
				this.tagUrl = tagUrl;
			}
			
			public String getTitle() {
				return title;
			}
			
			public void setTitle( String title ) {
				this.title = title;
			}
			
			public String getDescribe() {
				return describe;
			}
			
			public void setDescribe( String describe ) {
				this.describe = describe;
			}
		}
		
		/**
		 * Pairs a ProductId with its list of PropertyBean name, value and id triples.
		 */
		public static class SkuPropertyListBean {
			/**
			 * The capitalized field names are kept as they are; each setter's parameter has the
			 * same name, so this. is what makes the assignment reach the field.
			 */
			private String ProductId;
			private List<PropertyBean> Property;
			
			public String getProductId() {
				return ProductId;
			}
			
			public void setProductId( String ProductId ) {
				this.ProductId = ProductId;
			}
			
			public List<PropertyBean> getProperty() {
				return Property;
			}
			
			public void setProperty( List<PropertyBean> Property ) {
				this.Property = Property;
			}
			
			/**
			 * A single name, value and id, all Strings with no validation.
			 */
			public static class PropertyBean {
				private String Name;
				private String Value;
				private String Id;
				
				public String getName() {
					return Name;
				}
				
				public void setName( String Name ) {
					this.Name = Name;
				}
				
				public String getValue() {
					return Value;
				}
				
				public void setValue( String Value ) {
					this.Value = Value;
				}
				
				public String getId() {
					return Id;
				}
				
				public void setId( String Id ) {
					this.Id = Id;
				}
			}
		}
		
		/**
		 * Groups an Id and Name with a list of ValuesBean entries.
		 */
		public static class SkuShowListBean {
			private String Id;
			private String Name;
			private List<ValuesBean> Values;
			
			public String getId() {
				return Id;
			}
			
			public void setId( String Id ) {
				this.Id = Id;
			}
			
			public String getName() {
				return Name;
			}
			
			public void setName( String Name ) {
				this.Name = Name;
			}
			
			public List<ValuesBean> getValues() {
				return Values;
			}
			
			public void setValues( List<ValuesBean> Values ) {
				this.Values = Values;
			}
			
			/**
			 * One value entry with its own Id and text.
			 */
			public static class ValuesBean {
				private String Id;
				private String Value;
				/**
				 * Show is an int, not a boolean, so the meaning of its values is left to callers;
				 * it is 0 when unset.
				 */
				private int Show;
				
				public String getId() {
					return Id;
				}
				
				public void setId( String Id ) {
					this.Id = Id;
				}
				
				public String getValue() {
					return Value;
				}
				
				public void setValue( String Value ) {
					this.Value = Value;
				}
				
				public int getShow() {
					return Show;
				}
				
				public void setShow( int Show ) {
					this.Show = Show;
				}
			}
		}
	}
}
