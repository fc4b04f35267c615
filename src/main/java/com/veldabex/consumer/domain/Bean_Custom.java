/*
 * Holds one garment customization as a flat, serializable set of String fields plus three boolean
 * flags, each reached through plain getters and setters with no validation or derived values. Most
 * option groups (sleeve, cuff, collar, lead standard, collar support, placket, button, topfly)
 * repeat the same four parts: a display value, an id, a type id and a restrict string. Favourable
 * fields extend four of those groups. Nothing is computed here, so callers decide what every
 * string means, prices included. Any field that is never set stays null, and any flag that is
 * never set stays false.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;

public class Bean_Custom implements Serializable{
	/**
	 * Fixed serialization version. Instances serialized under this value still deserialize after
	 * fields are added, with the new fields coming back null or false. Changing the number makes
	 * previously stored instances fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 4155093651267226112L;
	
	/**
	 * These flags start false until a setter runs. Nothing in this class checks or changes them
	 * beyond get and set, so what they mean is left entirely to callers.
	 */
	private boolean isNext;
	private boolean isSkip;
	/**
	 * This boolean is a separate field from the String placket further down, even though a method
	 * named setPlacket writes each of them.
	 */
	private boolean isPlacket;
	
	/**
	 * These fields identify the base item. commodityPrice is a String, so any total built from it
	 * must be parsed by the caller, and a null or non-numeric value reaches that parse unchanged.
	 */
	private String commodityId;
	private String commodityUrl;
	private String commodityName;
	private String commodityType;
	private String commodityPrice;
	
	/**
	 * An independent value kept next to commodityType; setting one never updates the other.
	 */
	private String commodityTypetemp;	
	
	private String liningId;
	
	/**
	 * Accessor names copy the underscored field names exactly, such as getStyle_name.
	 * Property-name-based mapping therefore sees style_name, not styleName.
	 */
	private String style_name;
	private String style_type;
	private String style_id;
	
	private String productId;
	
	/** 袖式**/
	private String sleeve;
	/**
	 * Each option group from sleeve down to topfly stores four strings in the same order: value,
	 * _id, _type_id and _restrict. The sleeve, cuff, collar and topfly fields of Styles in
	 * Bean_LiningDetail use the same names and types.
	 */
	private String sleeve_id;
	private String sleeve_type_id;
	private String sleeve_restrict;
	
	/** 袖口**/
	private String sleeveType;
	private String sleeveType_id;
	private String sleeveType_type_id;
	private String sleeveType_restrict;
	
	/** 领型**/
	private String collar;
	private String collar_id;
	private String collar_type_id;
	private String collar_restrict;
	/** 领头**/
	private String leadStandard;
	/**
	 * The lead standard, collar support, placket and button groups each have a matching
	 * *_favourable field near the end of this class. Those fields are named like the favourable
	 * field of each item type in Bean_Freedom.
	 */
	private String leadStandard_id;
	private String leadStandard_type_id;
	private String leadStandard_restrict;
	/** 领供**/
	private String collarSupport;
	private String collarSupport_id;
	private String collarSupport_type_id;
	private String collarSupport_restrict;
	/** 门襟*/
	private String placket;
	private String placket_id;
	private String placket_type_id;
	private String placket_restrict;
	/** 扣子*/
	private String button;
	private String button_id;
	private String button_type_id;
	private String button_restrict;
	
	private String topfly;
	private String topfly_id;
	private String topfly_type_id;
	private String topfly_restrict;
	
	/**
	 * This group uses the plural fitness_restrict_ids rather than the singular _restrict of the
	 * other groups. That name lines up with restrict_ids in Bean_Fitness items.
	 */
	private String fitnessId;
	private String fitnessName;
	private String fitness_restrict_ids;
	private String fitness_type_id;
	
	/**
	 * Font fields hold both the chosen font (fontId, font, font_type_id, font_restrict) and the
	 * separate position and text values. The font, id, type and restrict parts line up with font,
	 * font_id, type_id and restrict_ids of Bean_Embroidery items.
	 */
	private String fontId;
	private String font;
	private String font_position;
	
	private String font_positionId;
	private String font_position_typeId;
	private String font_text;
	private String font_restrict;
	private String font_type_id;
	
	/** 包装*/
	private String pack_type_id;
	/**
	 * packPrice is a String like commodityPrice, so it must be parsed before it can be added to
	 * any other price.
	 */
	private String packPrice;
	private String packId;
	private String pack_restrict;
	private String packName;
	
	/**
	 * There is one favourable string per group that has one in Bean_Freedom; nothing here applies
	 * or checks them.
	 */
	private String leadStandard_favourable;
	private String collarSupport_favourable;
	private String placket_favourable;
	private String button_favourable;
	/**
	 * Kept apart from liningId and style_id; no method here links the three.
	 */
	private String lining_style_id;
	
	/**
	 * With the isNext/setNext pair, JavaBeans introspection reports a boolean property named next,
	 * not isNext.
	 */
	public boolean isNext() {
		return isNext;
	}
	public void setNext(boolean isNext) {
		this.isNext = isNext;
	}
	public boolean isSkip() {
		return isSkip;
	}
	public void setSkip(boolean isSkip) {
		this.isSkip = isSkip;
	}
	/**
	 * A second getter for the same isSkip field. Introspection sees both a skip property and a
	 * read-only isSkip property, and both return the same value.
	 */
	public boolean getIsSkip(){
		return isSkip;
	}
	
	
	public boolean isPlacket() {
		return isPlacket;
	}
	/**
	 * Overloaded with setPlacket(String) further down, and the argument type alone decides which
	 * field changes. A boolean sets this flag, while a String sets the placket value.
	 */
	public void setPlacket(boolean isPlacket) {
		this.isPlacket = isPlacket;
	}
	
	
	/**
	 * Returns the same value as isPlacket(), under a get-prefixed name that introspection reads as
	 * a read-only isPlacket property.
	 */
	public boolean getIsPlacket() {
		return isPlacket;
	}
	
	
	public String getCommodityId() {
		return commodityId;
	}
	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}
	public String getCommodityUrl() {
		return commodityUrl;
	}
	public void setCommodityUrl(String commodityUrl) {
		this.commodityUrl = commodityUrl;
	}
	public String getCommodityName() {
		return commodityName;
	}
	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}
	public String getCommodityType() {
		return commodityType;
	}
	public void setCommodityType(String commodityType) {
		this.commodityType = commodityType;
	}
	public String getCommodityPrice() {
		return commodityPrice;
	}
	public void setCommodityPrice(String commodityPrice) {
		this.commodityPrice = commodityPrice;
	}
	
	public String getCommodityTypetemp() {
		return commodityTypetemp;
	}
	public void setCommodityTypetemp(String commodityTypetemp) {
		this.commodityTypetemp = commodityTypetemp;
	}
	public String getLiningId() {
		return liningId;
	}
	public void setLiningId(String liningId) {
		this.liningId = liningId;
	}
	
	
	public String getStyle_name() {
		return style_name;
	}
	public void setStyle_name(String style_name) {
		this.style_name = style_name;
	}
	public String getStyle_type() {
		return style_type;
	}
	public void setStyle_type(String style_type) {
		this.style_type = style_type;
	}
	public String getStyle_id() {
		return style_id;
	}
	public void setStyle_id(String style_id) {
		this.style_id = style_id;
	}
	
	
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	
	
	public String getSleeve() {
		return sleeve;
	}
	public void setSleeve(String sleeve) {
		this.sleeve = sleeve;
	}
	public String getSleeve_id() {
		return sleeve_id;
	}
	public void setSleeve_id(String sleeve_id) {
		this.sleeve_id = sleeve_id;
	}
	
	
	public String getSleeve_type_id() {
		return sleeve_type_id;
	}
	public void setSleeve_type_id(String sleeve_type_id) {
		this.sleeve_type_id = sleeve_type_id;
	}
	public String getSleeve_restrict() {
		return sleeve_restrict;
	}
	public void setSleeve_restrict(String sleeve_restrict) {
		this.sleeve_restrict = sleeve_restrict;
	}
	public String getSleeveType() {
		return sleeveType;
	}
	public void setSleeveType(String sleeveType) {
		this.sleeveType = sleeveType;
	}
	public String getSleeveType_id() {
		return sleeveType_id;
	}
	public void setSleeveType_id(String sleeveType_id) {
		this.sleeveType_id = sleeveType_id;
	}
	public String getSleeveType_type_id() {
		return sleeveType_type_id;
	}
	public void setSleeveType_type_id(String sleeveType_type_id) {
		this.sleeveType_type_id = sleeveType_type_id;
	}
	public String getSleeveType_restrict() {
		return sleeveType_restrict;
	}
	public void setSleeveType_restrict(String sleeveType_restrict) {
		this.sleeveType_restrict = sleeveType_restrict;
	}
	public String getCollar() {
		return collar;
	}
	public void setCollar(String collar) {
		this.collar = collar;
	}
	public String getCollar_id() {
		return collar_id;
	}
	public void setCollar_id(String collar_id) {
		this.collar_id = collar_id;
	}
	public String getCollar_type_id() {
		return collar_type_id;
	}
	public void setCollar_type_id(String collar_type_id) {
		this.collar_type_id = collar_type_id;
	}
	public String getCollar_restrict() {
		return collar_restrict;
	}
	public void setCollar_restrict(String collar_restrict) {
		this.collar_restrict = collar_restrict;
	}
	public String getLeadStandard() {
		return leadStandard;
	}
	public void setLeadStandard(String leadStandard) {
		this.leadStandard = leadStandard;
	}
	public String getLeadStandard_id() {
		return leadStandard_id;
	}
	public void setLeadStandard_id(String leadStandard_id) {
		this.leadStandard_id = leadStandard_id;
	}
	public String getLeadStandard_type_id() {
		return leadStandard_type_id;
	}
	public void setLeadStandard_type_id(String leadStandard_type_id) {
		this.leadStandard_type_id = leadStandard_type_id;
	}
	public String getLeadStandard_restrict() {
		return leadStandard_restrict;
	}
	public void setLeadStandard_restrict(String leadStandard_restrict) {
		this.leadStandard_restrict = leadStandard_restrict;
	}
	public String getCollarSupport() {
		return collarSupport;
	}
	public void setCollarSupport(String collarSupport) {
		this.collarSupport = collarSupport;
	}
	public String getCollarSupport_id() {
		return collarSupport_id;
	}
	public void setCollarSupport_id(String collarSupport_id) {
		this.collarSupport_id = collarSupport_id;
	}
	public String getCollarSupport_type_id() {
		return collarSupport_type_id;
	}
	public void setCollarSupport_type_id(String collarSupport_type_id) {
		this.collarSupport_type_id = collarSupport_type_id;
	}
	public String getCollarSupport_restrict() {
		return collarSupport_restrict;
	}
	public void setCollarSupport_restrict(String collarSupport_restrict) {
		this.collarSupport_restrict = collarSupport_restrict;
	}
	public String getPlacket() {
		return placket;
	}
	/**
	 * Writes the String placket, not the boolean flag that setPlacket(boolean) writes.
	 */
	public void setPlacket(String placket) {
		this.placket = placket;
	}
	public String getPlacket_id() {
		return placket_id;
	}
	public void setPlacket_id(String placket_id) {
		this.placket_id = placket_id;
	}
	public String getPlacket_type_id() {
		return placket_type_id;
	}
	public void setPlacket_type_id(String placket_type_id) {
		this.placket_type_id = placket_type_id;
	}
	public String getPlacket_restrict() {
		return placket_restrict;
	}
	public void setPlacket_restrict(String placket_restrict) {
		this.placket_restrict = placket_restrict;
	}
	public String getButton() {
		return button;
	}
	public void setButton(String button) {
		this.button = button;
	}
	public String getButton_id() {
		return button_id;
	}
	public void setButton_id(String button_id) {
		this.button_id = button_id;
	}
	public String getButton_type_id() {
		return button_type_id;
	}
	public void setButton_type_id(String button_type_id) {
		this.button_type_id = button_type_id;
	}
	public String getButton_restrict() {
		return button_restrict;
	}
	public void setButton_restrict(String button_restrict) {
		this.button_restrict = button_restrict;
	}
	public String getTopfly() {
		return topfly;
	}
	public void setTopfly(String topfly) {
		this.topfly = topfly;
	}
	public String getTopfly_id() {
		return topfly_id;
	}
	public void setTopfly_id(String topfly_id) {
		this.topfly_id = topfly_id;
	}
	public String getTopfly_type_id() {
		return topfly_type_id;
	}
	public void setTopfly_type_id(String topfly_type_id) {
		this.topfly_type_id = topfly_type_id;
	}
	public String getTopfly_restrict() {
		return topfly_restrict;
	}
	public void setTopfly_restrict(String topfly_restrict) {
		this.topfly_restrict = topfly_restrict;
	}
	
	
	public String getFitnessId() {
		return fitnessId;
	}
	public void setFitnessId(String fitnessId) {
		this.fitnessId = fitnessId;
	}
	public String getFitnessName() {
		return fitnessName;
	}
	public void setFitnessName(String fitnessName) {
		this.fitnessName = fitnessName;
	}
	public String getFitness_restrict_ids() {
		return fitness_restrict_ids;
	}
	public void setFitness_restrict_ids(String fitness_restrict_ids) {
		this.fitness_restrict_ids = fitness_restrict_ids;
	}
	public String getFitness_type_id() {
		return fitness_type_id;
	}
	public void setFitness_type_id(String fitness_type_id) {
		this.fitness_type_id = fitness_type_id;
	}
	
	
	public String getFont() {
		return font;
	}
	public void setFont(String font) {
		this.font = font;
	}
	public String getFont_position() {
		return font_position;
	}
	public void setFont_position(String font_position) {
		this.font_position = font_position;
	}
	public String getFont_positionId() {
		return font_positionId;
	}
	public void setFont_positionId(String font_positionId) {
		this.font_positionId = font_positionId;
	}
	public String getFont_position_typeId() {
		return font_position_typeId;
	}
	public void setFont_position_typeId(String font_position_typeId) {
		this.font_position_typeId = font_position_typeId;
	}
	
	
	public String getFontId() {
		return fontId;
	}
	public void setFontId(String fontId) {
		this.fontId = fontId;
	}
	public String getFont_text() {
		return font_text;
	}
	public void setFont_text(String font_text) {
		this.font_text = font_text;
	}
	public String getFont_restrict() {
		return font_restrict;
	}
	public void setFont_restrict(String font_restrict) {
		this.font_restrict = font_restrict;
	}
	public String getFont_type_id() {
		return font_type_id;
	}
	public void setFont_type_id(String font_type_id) {
		this.font_type_id = font_type_id;
	}
	public String getPack_type_id() {
		return pack_type_id;
	}
	public void setPack_type_id(String pack_type_id) {
		this.pack_type_id = pack_type_id;
	}
	public String getPackPrice() {
		return packPrice;
	}
	public void setPackPrice(String packPrice) {
		this.packPrice = packPrice;
	}
	public String getPackId() {
		return packId;
	}
	public void setPackId(String packId) {
		this.packId = packId;
	}
	
	public String getPack_restrict() {
		return pack_restrict;
	}
	public void setPack_restrict(String pack_restrict) {
		this.pack_restrict = pack_restrict;
	}
	public String getPackName() {
		return packName;
	}
	public void setPackName(String packName) {
		this.packName = packName;
	}
	public String getLeadStandard_favourable() {
		return leadStandard_favourable;
	}
	public void setLeadStandard_favourable(String leadStandard_favourable) {
		this.leadStandard_favourable = leadStandard_favourable;
	}
	public String getCollarSupport_favourable() {
		return collarSupport_favourable;
	}
	public void setCollarSupport_favourable(String collarSupport_favourable) {
		this.collarSupport_favourable = collarSupport_favourable;
	}
	public String getPlacket_favourable() {
		return placket_favourable;
	}
	public void setPlacket_favourable(String placket_favourable) {
		this.placket_favourable = placket_favourable;
	}
	public String getButton_favourable() {
		return button_favourable;
	}
	public void setButton_favourable(String button_favourable) {
		this.button_favourable = button_favourable;
	}
	public String getLining_style_id() {
		return lining_style_id;
	}
	public void setLining_style_id(String lining_style_id) {
		this.lining_style_id = lining_style_id;
	}
	
}
