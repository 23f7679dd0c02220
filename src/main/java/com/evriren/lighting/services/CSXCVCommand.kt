/*
 * Pairs each device command with an unsigned byte opcode and marks a fixed subset of those
 * commands as scanning commands.
 */
package com.evriren.lighting.services

enum class CSXCVCommand(val command: UByte) {
    GetStatus(1u),
    GetConfiguration(2u),
    SetConfiguration(3u),
    GetModelPower(4u),
    SetModelPower(5u),
    GetFlashPower(6u),
    SetFlashPower(7u),
    GetDebug(8u),
    SetDebug(9u),
    ClearCounters(10u),
    GetMinFlashPower(16u),
    GetMaxFlashPower(17u),
    GetModelNameText(18u),
    GetModelWattageTable(19u),
    GetMinModelPower(20u),
    GetMaxModelPower(21u),
    GetModelLimits(32u),
    GetBatteryStatus(33u),
    GetBootloaderVersion(48u),
    GetStreamVersion(49u),
    OpenRemoteStream(50u),
    GetRemoteFirmwareVersion(51u);

    /**
     * Compares this command's byte against a list of nine opcodes; for example, GetFlashPower
     * returns true and SetFlashPower false, and a new command only counts once it is added here.
     */
    fun isScanningCommand(): Boolean {
        return command in listOf(GetConfiguration.command, GetMaxFlashPower.command, GetMinFlashPower.command, GetMaxModelPower.command, GetMinModelPower.command, GetModelNameText.command, GetRemoteFirmwareVersion.command, GetFlashPower.command, GetModelPower.command)
    }
}
