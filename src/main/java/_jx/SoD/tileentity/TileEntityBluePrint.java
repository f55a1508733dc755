/*
 * Holds a build-progress counter for a BlockBluePrint host and carries it to the client.
 * func_145841_b writes the counter under "Process" after the parent's data, and func_145839_a
 * reads it back. func_145844_m packs that written tag into an update packet, and onDataPacket
 * feeds the packet's tag through func_145839_a. The required total is never stored here: each
 * query reads requiredValue from the block returned for this tile's coordinate fields, and answers
 * 0 when that block is not a BlockBluePrint.
 */
package _jx.SoD.tileentity;

import _jx.SoD.SoDCore;
import _jx.SoD.block.BlockBluePrint;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityBluePrint extends TileEntity {

  private int process = 0;

  public int getProcess(){
    return process;
  }

  /**
   * Returns the capped progress, not the stored one: with requiredValue 10 and process 8, adding 5
   * stores 13 but returns 10. If the host is not a BlockBluePrint, nothing is added and 0 comes
   * back.
   */
  public int addProcess(int val){
    Block b = this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    if(! (b instanceof BlockBluePrint) )return 0;
    BlockBluePrint host = (BlockBluePrint)b;
    process += val;
    if(process>host.requiredValue)return host.requiredValue;
    return process;
  }

  public void setProcess(int process){
    this.process = process;
  }

  public int getRequiredValue(){
    Block b = this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    if(! (b instanceof BlockBluePrint) )return 0;
    BlockBluePrint host = (BlockBluePrint)b;
    return host.requiredValue;
  }

  /**
   * The difference is uncapped, so after the overshoot above it gives 10 - 13 = -3.
   */
  public int getLeftValueToComplete(){
    Block b = this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    if(! (b instanceof BlockBluePrint) )return 0;
    BlockBluePrint host = (BlockBluePrint)b;
    return host.requiredValue - getProcess();
  }

  @Override
  public Packet func_145844_m() {
    NBTTagCompound nbt = new NBTTagCompound();
    this.func_145841_b(nbt);
    // The packet carries the whole saved tag, so "Process" reaches the client,
    // where onDataPacket reads it back.
    return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbt);
  }
  public void onDataPacket(NetworkManager manager, S35PacketUpdateTileEntity packet) {
    this.func_145839_a(packet.func_148857_g());
    SoDCore.debug("onDataPacket",null);
  }
  @Override
  public void func_145841_b(NBTTagCompound nbt){
    super.func_145841_b(nbt);
    nbt.func_74768_a("Process", this.process); //保存数据
  }
  @Override
  public void func_145839_a(NBTTagCompound nbt){
    super.func_145839_a(nbt);
    this.setProcess(nbt.func_74762_e("Process")); //读取数据
  }

}
